/*
 * Builds an information dialog with a fixed title that shows the trimmed check message and offers
 * a single cancel button.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.privito.dbAppLZZ4Android.R;

/**
 * <p>只显示检查消息，并有取消按钮消息提示</p>
 */
public class ShowCheckMessageBuilder extends AlertDialog.Builder {

	/** 检查消息 */
	private String checkMessage;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public ShowCheckMessageBuilder(Context context) {
		super(context);
	}
	
	/**
	 * 构造函数
	 * @param context
	 */
	public ShowCheckMessageBuilder(Context context, String checkMessage){
		super(context);
		setCheckMessage(checkMessage);
	}
	
	/**
	 * 获取检查消息
	 * @return
	 */
	public String getCheckMessage() {
		// Null becomes an empty string; other messages are trimmed.
		return this.checkMessage != null ? this.checkMessage.trim() : "";
	}
	
	/**
	 * 设置检查消息
	 * @param checkMessage
	 */
	public void setCheckMessage(String checkMessage) {
		this.checkMessage = checkMessage;
	}
	
	@Override
	public AlertDialog create() {
		setTitle("检查信息");
		
		//检查消息内容
		setMessage(getCheckMessage());
		
		//是否取消
		setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			// The empty listener still produces the button, and clicking it only closes the dialog
			// through AlertDialog's default dismissal.
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		
		return super.create();
	}
}
