/*
 * A dialog for changing a SKU quantity. It shows the price, the discount and the current quantity,
 * and lets the user step the quantity with minus and plus areas or type it. Submit passes the
 * number to OnResultListener and closes. Cancel closes without a result. onCreate sets the content
 * view, sizes the window, binds the views and then wires the values and listeners, in that order,
 * because lookups need the layout and listeners need the bound fields.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;

public class CustomerChangeQtyDialog extends Dialog{
	/**
	 * skuSalesPrice, initQty and discount must be non-null, since bindInfoAndListener calls
	 * toString on each.
	 */
	private Double skuSalesPrice;
	private Double initQty;
	private Double discount;
	private OnResultListener resultListener;

	private TextView  discountView;
	private TextView  skuQty2View;
	private TextView  skuSalesPriceView;
	private ViewGroup numSubLayout;
	private NumberEditText skuQtyView;
	private ViewGroup numAddLayout;
	private Button    submitButton;
	private Button    cancelButton;

	public CustomerChangeQtyDialog(Context context, Double _skuSalesPrice, Double _initQty,
			Double _discount, OnResultListener _resultListener) {
		super(context);
		this.skuSalesPrice = _skuSalesPrice;
		this.initQty = _initQty;
		this.resultListener = _resultListener;
		this.discount = _discount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.customer_submit_change_qty_view);

		this.initDialogWindow();

		this.bindComponent();

		this.bindInfoAndListener();
	}

	/**
	 * Sizes the window from the screen: on a 1080x1920 screen the width is 864 and the height 768
	 * pixels.
	 */
	private void initDialogWindow(){
		//获取屏幕分辨率
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		//获取dialog所在窗体
		Window dialogWindow = this.getWindow();
		//获取窗体属性
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		//设置窗体属性
		p.height =(int)(dm.heightPixels * 0.4); // 高度设置为屏幕的0.4
		p.width = (int)(dm.widthPixels * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
	}

	private void bindInfoAndListener(){
		//绑定数据给界面显示
		this.discountView.setText(discount.toString());
		this.skuSalesPriceView.setText(this.skuSalesPrice.toString());
		// skuQty2View is a second display of the quantity, kept in step by hand by each handler
		// below.
		this.skuQty2View.setText(this.initQty.toString());

		//设置界面各组件事件监听器
		this.numSubLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The step down applies only above 1, so 1 stays at 1, but 1.5 becomes 0.5.
				if(skuQtyView.getValue().doubleValue()>1){
					skuQtyView.setValue(skuQtyView.getValue().doubleValue()-1);
					skuQty2View.setText(""+skuQtyView.getValue().doubleValue());
				}
			}
		});
		// Set before the change listener is attached, so nothing triggered by this call can reach
		// that listener.
		this.skuQtyView.setValue(this.initQty);
		this.skuQtyView.setOnChangedListener(new NumberEditText.OnChangedListener() {			
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				// Mirrors edits made inside the number field.
				skuQty2View.setText(newValue.toString());
			}
		});
		this.numAddLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No upper bound; each tap adds exactly 1, and the mirror text shows the double
				// form, such as 3.0.
				skuQtyView.setValue(skuQtyView.getValue().doubleValue()+1);
				skuQty2View.setText(""+skuQtyView.getValue().doubleValue());
			}
		});
		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomerChangeQtyDialog.this.dismiss();
			}
		});
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Number result = skuQtyView.getValue();
				// An empty field leaves the dialog open and reports nothing.
				if(result == null){
					return;
				}
				if(resultListener != null){
					resultListener.onResult(result.doubleValue());
				}

				CustomerChangeQtyDialog.this.dismiss();
			}
		});
	}

	private void bindComponent(){
		//绑定组件到界面
		this.discountView = (TextView)this.findViewById(R.id.discount);
		this.skuQty2View = (TextView)this.findViewById(R.id.skuQty2);
		this.skuSalesPriceView = (TextView)this.findViewById(R.id.skuSalesPrice);
		this.numSubLayout = (ViewGroup)this.findViewById(R.id.numSubLayout);
		this.skuQtyView = (NumberEditText)this.findViewById(R.id.skuQty);
		this.numAddLayout = (ViewGroup)this.findViewById(R.id.numAddLayout);
		this.submitButton = (Button)this.findViewById(R.id.submitButton);
		this.cancelButton = (Button)this.findViewById(R.id.cancelButton);
	}

	public static interface OnResultListener{
		public void onResult(double result);
	}
}
