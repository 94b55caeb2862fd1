/*
 * Builds a confirm dialog that puts a fixed warning and instructions in front of the caller's
 * check message. Pressing a button runs the positive or negative listener that matches it. The
 * message text is read when create() runs, while the listener fields are read only at click time,
 * so listeners set after create() still take effect.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.privito.dbAppLZZ4Android.R;

/**
 * <p>警告确认提示消息</p>
 */
public class PromptCheckMessageBuilder extends AlertDialog.Builder {

	/** 检查消息 */
	private String checkMessage;
	/** 确定事件监听器 */
	private OnPositiveListener onPositiveListener;
	/** 取消事件监听器 */
	private OnNegativeListener onNegativeListener;
	
	/**
	 * 构造函数
	 * @param context
	 */
	public PromptCheckMessageBuilder(Context context) {
		super(context);
	}
	
	/**
	 * 构造函数
	 * @param context
	 */
	public PromptCheckMessageBuilder(Context context, String checkMessage){
		super(context);
		setCheckMessage(checkMessage);
	}
	
	/**
	 * 设置取消事件监听
	 * @param onNegativeListener
	 */
	public void setOnNegativeListener(OnNegativeListener onNegativeListener) {
		this.onNegativeListener = onNegativeListener;
	}
	
	/**
	 * 设置确定事件监听
	 * @param onPositiveListener
	 */
	public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
		this.onPositiveListener = onPositiveListener;
	}
	
	/**
	 * 获取检查消息
	 * @return
	 */
	public String getCheckMessage() {
		// A null message yields an empty string; other messages are trimmed of surrounding
		// whitespace.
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
		setTitle("系统提示");
		
		//显示消息内容
		StringBuffer message = new StringBuffer("");
		// Each fixed line ends in CRLF, and a blank line separates the instructions from the check
		// message.
		message.append("您录入的信息经过检查有如下问题，你是否继续操作？").append('\r').append('\n');
		message.append("(点击【确定】由系统继续处理余下事务，点击【取消】可修改单据信息)").append('\r').append('\n').append('\r').append('\n');
		message.append(getCheckMessage());
		setMessage(message.toString());
		
		//是否确定
		setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Either listener may be left unset; the button then just closes the dialog, as
				// AlertDialog buttons do by default.
				if (onPositiveListener != null) {
					onPositiveListener.next();
				}
			}
		});
		
		//是否取消
		setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onNegativeListener != null) {
					onNegativeListener.next();
				}
			}
		});
		
		return super.create();
	}
	
	/**
	 * 警告确认操作确定监听器
	 */
	public interface OnPositiveListener {
		public void next();
	}
	
	/**
	 * 警告确认操作取消监听器
	 */
	public interface OnNegativeListener {
		public void next();
	}
}
