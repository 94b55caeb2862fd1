/*
 * Builds a one-button message dialog whose title falls back to a fixed caption when none is set
 * and whose message falls back to an empty string. The only button carries the sure label but is
 * registered as the negative button. Pressing it runs the optional listener before the dialog
 * closes.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.privito.dbAppLZZ4Android.R;

/**
 * <p>只显示消息，并有确定按钮消息提示</p>
 */
public class ShowMessageBuilder extends AlertDialog.Builder {
	/** 显示标题 */
	private String showTitle;
	/** 显示消息 */
	private String showMessage;
	/** 取消事件监听器 */
	private OnNegativeListener onNegativeListener;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public ShowMessageBuilder(Context context) {
		super(context);
	}
	
	/**
	 * 构造函数
	 * @param context
	 */
	public ShowMessageBuilder(Context context, String showMessage){
		super(context);
		setShowMessage(showMessage);
	}
	
	/**
	 * 设置取消事件监听
	 * @param onNegativeListener
	 */
	public void setOnNegativeListener(OnNegativeListener onNegativeListener) {
		this.onNegativeListener = onNegativeListener;
	}

	/**
	 * 获取显示标题信息
	 * @return
	 */
	public String getShowTitle() {
		return this.showTitle != null ? this.showTitle : "系统提示";
	}
	
	/**
	 * 设置显示标题信息
	 * @param showTitle
	 */
	public void setShowTitle(String showTitle) {
		this.showTitle = showTitle;
	}
	
	/**
	 * 获取显示消息
	 * @return
	 */
	public String getShowMessage() {
		// Unlike the check-message builders, the message is not trimmed.
		return this.showMessage != null ? this.showMessage : "";
	}
	
	/**
	 * 设置显示消息
	 * @param showMessage
	 */
	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}
	
	@Override
	public AlertDialog create() {
		//显示标题
		setTitle(getShowTitle());
		
		//显示消息内容
		setMessage(getShowMessage());
		
		//是否取消
		setNegativeButton(R.string.sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The listener field is read at click time, so it can be set or replaced after
				// create().
				if (onNegativeListener != null) {
					onNegativeListener.next();
				}
			}
		});
		
		return super.create();
	}
	
	/**
	 * 警告确认操作取消监听器
	 */
	public interface OnNegativeListener {
		public void next();
	}
}
