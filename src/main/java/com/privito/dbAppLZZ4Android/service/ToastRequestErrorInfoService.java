/*
 * Shows an error message as a long toast from a started service, so code holding only a Context
 * can report a request error: showErrorMessage packs the text into the start intent, and onStart
 * reads it back and displays it.
 */
package com.privito.dbAppLZZ4Android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.privito.dbAppLZZ4Android.log.MyLog;

/**
 * 用户吐司请求返回的错误信息
 */
public class ToastRequestErrorInfoService extends Service {

	public static final String ERROR_MESSAGE = "errorMessage";
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Nothing is shown when the system restarts the service with a null intent or when the
		// intent carries no message extra.
		if (intent != null && intent.getExtras() != null && intent.getExtras().getString(ERROR_MESSAGE) != null) {
			try{
				Toast.makeText(this, intent.getStringExtra(ERROR_MESSAGE),
						Toast.LENGTH_LONG).show();
			}catch (Exception e) {
				MyLog.e("ToastError", "when show", e);
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		MyLog.d("Destory ToastRequestErrorService", "Destory ToastRequestErrorService");
	}
	public static void showErrorMessage(Context context,CharSequence message) {
		// 吐司请求的错误信息
		Intent toastServiceIntent = new Intent(context,
				ToastRequestErrorInfoService.class);
		toastServiceIntent.putExtra(ToastRequestErrorInfoService.ERROR_MESSAGE, message);
		context.startService(toastServiceIntent);
	}
}
