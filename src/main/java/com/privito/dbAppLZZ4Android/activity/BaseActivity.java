/*
 * Adds an options menu with a logout item and an exit item. Each item opens a confirmation dialog
 * that cannot be cancelled, and its confirm button calls logoutApplication or exitApplication from
 * MyActivity.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import com.privito.dbAppLZZ4Android.R;

public class BaseActivity extends MyActivity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids Menu.FIRST and Menu.FIRST + 1 are the values that onOptionsItemSelected
		// switches on.
		menu.add(0, Menu.FIRST, 1, getString(R.string.logout)).setIcon(R.drawable.logout);
		menu.add(0, Menu.FIRST + 1, 2, getString(R.string.exit)).setIcon(R.drawable.exit);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			buildAlertDialog(false).show();
			break;
		case Menu.FIRST + 1:
			buildAlertDialog(true).show();
			break;
		}
		// Returns true for every item, including ids that the switch does not match.
		return true;
	}
	
	/**
	 * 创建选择对话框
	 * @param isExit 当点击确定时是否为退出命令
	 */
	private AlertDialog buildAlertDialog(final boolean isExit) {
		AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
		
		String title = getString(R.string.app_tip);
		String message = isExit?getString(R.string.app_exit_tip):getString(R.string.app_logout_tip);
		String positiveButton = isExit?getString(R.string.exit):getString(R.string.logout);
		String negativeButton = getString(R.string.cancel);
		
		builder.setTitle(title).setMessage(message).setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(isExit){
					// 退出应用程序
					exitApplication();
				}else{
					// 注销当前用户
					logoutApplication();
				}
			}
		}).setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
		
			}
		});
		// With cancelable off, back or an outside touch cannot close the dialog; only its two
		// buttons do.
		builder.setCancelable(false);
		
		return builder.create();
	}
}
