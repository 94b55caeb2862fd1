/*
 * Applies the same Back key guard as DocumentChangedActivity, but this class can be used directly
 * and has no way to clear the flag. Once dataChanged is called, every later Back release in this
 * instance asks for confirmation.
 */
package com.privito.dbAppLZZ4Android.activity.docManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class DocumentItemChangedActivity extends Activity {
	// 用来标志界面上的数据
	private boolean changed; // 数据是否改变

	public boolean isChanged() {
		return changed;
	}

	protected void dataChanged() {
		this.changed = true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键 保存之前提示数据变更消息
			// Without edits, Back is left to the default handling.
			if (changed) {
				new AlertDialog.Builder(DocumentItemChangedActivity.this)
						.setTitle("数据已经改变")
						.setMessage("数据已经改变,未保存，是否确认退出?")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Confirming closes the screen and drops the unsaved
										// edits.
										DocumentItemChangedActivity.this
												.finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
				// Consuming the key keeps the screen open while the dialog decides.
				return true;
			} else {
				return super.onKeyUp(keyCode, event);
			}
		}
		return super.onKeyUp(keyCode, event);

	}
}
