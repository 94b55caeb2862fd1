/*
 * Shared, reference-counted progress dialog: show increments the count and opens a dialog only if
 * none is open and the context is an Activity; hide decrements the count and dismisses the dialog
 * at zero.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {
	private ProgressDialog dialog;
	private int num = 0;
	private static WaitDialog waitDialog = new WaitDialog();
	
	private WaitDialog() {
		
	}
	
	public  static WaitDialog getInstance() {
		return waitDialog;
	}
	
	public synchronized void show(Context context) {
		if (dialog == null && (context instanceof Activity)) {
			dialog = ProgressDialog.show(context, "Loading...", "Please wait...");
		}
		num++;
	}
	
	public synchronized void hide() {
		num--;
		if (num <= 0) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Resets a count that extra hide calls drove negative.
			num = 0;
		}
	}
}
