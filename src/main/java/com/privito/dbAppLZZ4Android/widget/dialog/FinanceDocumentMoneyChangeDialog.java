/*
 * A small dialog for editing an amount. It shows a title and a prefilled number field. Submit
 * hands the value to OnResultListener and closes; cancel only closes. onCreate sets the layout
 * before sizing the window, binding the views and attaching the listeners, because the lookups and
 * listeners need the inflated views.
 */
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

public class FinanceDocumentMoneyChangeDialog extends Dialog{
	private String title;
	/**
	 * The starting amount placed in the number field.
	 */
	private Double payPrice;
	private OnResultListener resultListener;

	private TextView      titleView;
	private NumberEditText priceView;
	private Button    submitButton;
	private Button    cancelButton;

	public FinanceDocumentMoneyChangeDialog(Context context, String _title,
			Double _price, OnResultListener _resultListener) {
		super(context);
		this.title = _title;
		this.payPrice = _price;
		this.resultListener = _resultListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, as Android rejects feature requests after content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.finance_document_money_change_dialog);

		this.initDialogWindow();

		this.bindComponent();

		this.bindInfoAndListener();
	}

	private void bindInfoAndListener(){
		this.titleView.setText(this.title);
		// The amount is prefilled here, so submitting unchanged returns the original value.
		this.priceView.setValue(this.payPrice);

		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FinanceDocumentMoneyChangeDialog.this.dismiss();
			}
		});
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Number result = priceView.getValue();
				// An empty field keeps the dialog open and sends nothing.
				if(result == null){
					return;
				}
				if(resultListener != null){
					// The listener is optional; the dialog closes after a valid value whether or
					// not one is set.
					resultListener.onResult(result.doubleValue());
				}
				
				FinanceDocumentMoneyChangeDialog.this.dismiss();
			}
		});
	}

	private void bindComponent(){
		this.titleView = (TextView)this.findViewById(R.id.headerbar_title);
		this.priceView = (NumberEditText)this.findViewById(R.id.price);
		this.submitButton = (Button)this.findViewById(R.id.submitButton);
		this.cancelButton = (Button)this.findViewById(R.id.cancelButton);
	}

	/**
	 * The window takes 80% of the screen width and 40% of its height: 720x1280 gives 576 by 512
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

	public static interface OnResultListener{
		public void onResult(double result);
	}
}
