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
 * 修改商品折扣额，不超过原金额
 */
public class CustomerChangeDisAmtDialog extends Dialog{
	private Double disAmt;
	private Double oriSalesAmt;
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

	public CustomerChangeDisAmtDialog(Context context, Double _disAmt, Double _oriSalesAmt, Double _oriSalesPrice,
			Double _qty, Double _discount, OnResultListener _resultListener) {
		super(context);
		this.disAmt = _disAmt;
		this.oriSalesAmt = _oriSalesAmt;
		this.oriSalesPrice = _oriSalesPrice;
		this.qty = _qty;
		this.discount = _discount;
		this.resultListener = _resultListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.customer_submit_change_value_view);

		this.initDialogWindow();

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
		p.width = (int)(dm.widthPixels * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
	}

	private void bindInfoAndListener(){
		//绑定数据给界面显示
		this.titleView.setText("修改折扣额(不超过" + this.oriSalesAmt + ")");
		this.skuSalesPriceView.setText(this.oriSalesPrice.toString());
		this.skuQtyView.setText(this.qty.toString());
		this.discountView.setText(this.discount.toString());
		this.valueView.setValue(this.disAmt);
		this.valueView.setMaxValue(this.oriSalesAmt);

		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomerChangeDisAmtDialog.this.dismiss();
			}
		});
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(resultListener != null){
					resultListener.onResult(valueView.getValue().doubleValue());
				}

				CustomerChangeDisAmtDialog.this.dismiss();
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

	public static interface OnResultListener{
		public void onResult(double disAmt);
	}
}
