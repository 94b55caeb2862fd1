package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;

/**
 * 修改商品单价（修改折扣、折扣额的对话框也由此而来，只是标题和修改的值不同）
 */
public class CustomerChangePriceDialog extends Dialog{
	private String title;
	private Double value;
	private Double maxValue;
	private Double oriSalesPrice;
	private Double qty;
	private Double discount;
	private OnResultListener resultListener;

	private TextView  titleView;
	private TextView  skuSalesPriceView;
	private TextView  skuQtyView;
	private TextView  discountView;
	private NumberEditText valueView;
	private Button    submitButton;
	private Button    cancelButton;

	public CustomerChangePriceDialog(Context context, Double _oriSalesPrice, Double _qty,
			Double _discount, OnResultListener _resultListener) {
		// The price variant: the editable value starts at the original price, and no maximum is
		// passed.
		this(context, "修改单价", _oriSalesPrice, null, _oriSalesPrice, _qty, _discount, _resultListener);
	}

	/**
	 * oriSalesPrice, qty and discount must not be null, because bindInfoAndListener calls toString
	 * on each of them.
	 */
	protected CustomerChangePriceDialog(Context context, String _title, Double _value, Double _maxValue,
			Double _oriSalesPrice, Double _qty, Double _discount, OnResultListener _resultListener) {
		super(context);
		this.title = _title;
		this.value = _value;
		this.maxValue = _maxValue;
		this.oriSalesPrice = _oriSalesPrice;
		this.qty = _qty;
		this.discount = _discount;
		this.resultListener = _resultListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after content
		// is added throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.customer_submit_change_value_view);

		this.initDialogWindow();

		// Views are looked up before binding; otherwise bindInfoAndListener would dereference null
		// fields.
		this.bindComponent();

		this.bindInfoAndListener();
	}

	private void initDialogWindow(){
		//获取屏幕分辨率
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		//获取dialog所在窗体
		Window dialogWindow = this.getWindow();
		//获取窗体属性
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		//设置窗体属性
		p.height =(int)(dm.heightPixels * 0.4); // 高度设置为屏幕的0.4
		// On a 1080x1920 screen this gives 864 wide and 768 high; the int cast truncates any
		// fraction.
		p.width = (int)(dm.widthPixels * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
	}

	private void bindInfoAndListener(){
		//绑定数据给界面显示
		this.titleView.setText(this.title);
		this.skuSalesPriceView.setText(this.oriSalesPrice.toString());
		this.skuQtyView.setText(this.qty.toString());
		this.discountView.setText(this.discount.toString());
		this.valueView.setValue(this.value);
		this.valueView.setMaxValue(this.maxValue);

		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomerChangePriceDialog.this.dismiss();
			}
		});
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a value the dialog stays open and no listener is called.
				Number result = valueView.getValue();
				if(result == null){
					return;
				}
				// The listener is optional; after a valid submit the dialog closes either way.
				if(resultListener != null){
					resultListener.onResult(result.doubleValue());
				}

				CustomerChangePriceDialog.this.dismiss();
			}
		});
	}

	private void bindComponent(){
		//绑定组件到界面
		this.titleView = (TextView)this.findViewById(R.id.headerbar_title);
		this.skuSalesPriceView = (TextView)this.findViewById(R.id.skuSalesPrice);
		this.skuQtyView = (TextView)this.findViewById(R.id.skuQty2);
		this.discountView = (TextView)this.findViewById(R.id.discount);
		this.valueView = (NumberEditText)this.findViewById(R.id.changeValue);
		this.submitButton = (Button)this.findViewById(R.id.submitButton);
		this.cancelButton = (Button)this.findViewById(R.id.cancelButton);
	}

	/**
	 * Called at most once per submit, with the entered value as a primitive double, before the
	 * dialog is dismissed.
	 */
	public static interface OnResultListener{
		public void onResult(double value);
	}
}
