/*
 * Builds help dialogs for an activity from a help kind and message text. Each kind, web included,
 * yields the same plain-text alert with a title and one button that dismisses it.
 */
package com.privito.dbAppLZZ4Android.widget.helpDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 帮助的activity实例
 */
public class HelpDialogInstance {

	/**
	 * 根据帮助的枚举类型，找到不同的帮助Dialog
	 */
	public static Dialog findDialog(Activity activity, HelpDialogEnum helpEnum, String info){
		Dialog result = null;
		switch (helpEnum) {
			case str:
				result = buildStrDialog(activity, info);
				break;
			case web:
				result = buildStrDialog(activity, info);
				break;
			default:
				result = buildStrDialog(activity, info);
				break;
		}
		
		return result;
	}

	/**
	 * 帮助信息以文本形式显示
	 */
	private static Dialog buildStrDialog(Activity activity, String info) {
		// The dialog is only created here; the caller must call show() to display it.
		return new AlertDialog.Builder(activity)
			.setTitle("帮助")
			.setMessage(info)
			.setNegativeButton("确认", new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        	dialog.dismiss();
		        }
			})
			.create();
	}
	
}
