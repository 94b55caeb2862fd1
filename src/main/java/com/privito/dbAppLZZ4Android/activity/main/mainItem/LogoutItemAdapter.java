/*
 * Supplies the logout entry for the main page. createItemView inflates main_item with the logout
 * icon and label, and a click opens a confirmation dialog instead of starting another screen. The
 * dialog's texts come from string resources read through the stored activity. Confirming calls
 * logoutApplication on that activity; cancelling dismisses the dialog. The item needs initItemView
 * first and a host that is a MyActivity.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.MyActivity;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

/**
 * 注销帐号
 */
public class LogoutItemAdapter implements MainItemAdapter {

	private Activity mainActivity;
	private View mainView = null;

	@Override
	public void initItemView(Activity mainActvity) {
		this.mainActivity = mainActvity;
	}

	@Override
	public View createItemView() {
		View mainView = LayoutInflater.from(mainActivity).inflate(R.layout.main_item, null);
		((ImageView) mainView.findViewById(R.id.mainItemImage)).setImageResource(R.drawable.main_item_logout);
		((TextView) mainView.findViewById(R.id.mainItemText)).setText("注销");
		mainView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					showLogoutAlertDialog(mainActivity);
				}
			}
		});

		this.mainView = mainView;
		return mainView;
	}

	/**
	 * 注销应用程序警告的Dialog
	 */
	private void showLogoutAlertDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// All four texts are resolved before the builder is filled; getString reads through
		// mainActivity, so the item must not have been destroyed when the dialog is shown.
		String title = getString(R.string.app_tip), message = getString(R.string.app_logout_tip), sure = getString(R.string.logout), cancel = getString(R.string.cancel);
		builder.setTitle(title).setMessage(message).setPositiveButton(sure, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The confirm handler casts the stored mainActivity, not the activity argument
				// passed to this method, to MyActivity; a host of any other type throws
				// ClassCastException here.
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					((MyActivity)mainActivity).logoutApplication();
				}
			}
		}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					dialog.dismiss();
				}
			}
		}).create().show();
	}

	/**
	 * Requires mainActivity to be set, which holds between initItemView and distroyItemView.
	 */
	private String getString(int resId) {
		return mainActivity.getString(resId);
	}

	@Override
	public void refreshItemView() {
		
	}

	@Override
	public void distroyItemView() {
		mainActivity = null;
	}

	@Override
	public boolean isViewCreated() {
		return mainView != null;
	}

	@Override
	public View getView() {
		return mainView;
	}
}
