/*
 * Shows a titleless popup with one editable text field, prefilled with the given string, and
 * reports what the user submits. onCreate sizes the window, finds the views, then fills the field
 * and wires the buttons. Submitting an empty field shows an error toast and keeps the dialog open;
 * otherwise the text goes to the OnResultListener and the dialog closes. Cancel, back and touches
 * outside close it without calling the listener.
 */
package com.privito.dbAppLZZ4Android.activity.crmTask;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;

public class CrmTaskDealDialog extends Dialog{
	private String resultString;
	
	private MyEditText crmTaskView;
	private Button submitButton;
	private Button cancelButton;
	
	private OnResultListener resultListener;
	public CrmTaskDealDialog(Context context,String resultString, OnResultListener resultListener){
		super(context);
		this.resultListener = resultListener;
		this.resultString = resultString;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.crm_task_deal_dialog);
		
		initDialogWindow();
		
		bindComponent();
		bindInfoAndListener();
	}
	
	private void initDialogWindow(){
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();  
		WindowManager.LayoutParams params = getWindow().getAttributes();    
		// Height is half and width nine tenths of the screen in pixels, truncated; a 1080 by 1920
		// screen gives a dialog 972 wide and 960 high.
		params.height = (int)(dm.heightPixels*0.5);
		params.width = (int)(dm.widthPixels*0.9); 
		getWindow().setAttributes(params);
	}
	
	private void bindComponent(){
		crmTaskView = (MyEditText)findViewById(R.id.crmTaskDealInfo);
		submitButton = (Button)findViewById(R.id.submitButton);
		cancelButton = (Button)findViewById(R.id.cancelButton);	
	}
	
	private void bindInfoAndListener(){
		crmTaskView.setText(resultString);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(crmTaskView.isEmpty()){
					ToastRequestErrorInfoService.showErrorMessage(getContext(), "请输入处理信息后再提交");
				}else{
					// A null listener is allowed; submit then just closes the dialog.
					if(resultListener != null){
						resultListener.onResult(crmTaskView.getValue());
					}
					dismiss();
				}
			}
		});
		
	}
	
	public interface OnResultListener{
		public void onResult(String result);
	}
	
}
