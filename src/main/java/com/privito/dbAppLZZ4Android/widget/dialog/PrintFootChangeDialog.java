package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.SettingInfo;

/**
 * 修改打印页脚信息，确定后保存到设置(print.foot_info)
 */
public class PrintFootChangeDialog extends Dialog{
	private String foot;
	private OnResultListener resultListener;

	private EditText  footView;
	private Button    submitButton;
	private Button    cancelButton;

	public PrintFootChangeDialog(Context context, String _foot, OnResultListener _resultListener) {
		super(context);
		this.foot = _foot;
		this.resultListener = _resultListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.print_foot_change_dialog);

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
		this.footView.setText(this.foot);

		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PrintFootChangeDialog.this.dismiss();
			}
		});
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String result = footView.getText().toString();
				//保存打印页脚
				SettingInfo.getInstance().putString(getContext(), "print.foot_info", result);
				if(resultListener != null){
					resultListener.onResult(result);
				}

				PrintFootChangeDialog.this.dismiss();
			}
		});
	}

	private void bindComponent(){
		this.footView = (EditText)this.findViewById(R.id.footInfo);
		this.submitButton = (Button)this.findViewById(R.id.submitButton);
		this.cancelButton = (Button)this.findViewById(R.id.cancelButton);
	}

	public static interface OnResultListener{
		public void onResult(String result);
	}
}
