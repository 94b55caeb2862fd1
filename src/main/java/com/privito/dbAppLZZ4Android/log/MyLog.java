/*
 * Wraps android.util.Log so that debug and error lines are written only while Constants.DEBUG is
 * true. The two-argument e replaces a null message with an empty string.
 */
package com.privito.dbAppLZZ4Android.log;

import android.util.Log;

import com.privito.dbAppLZZ4Android.constant.Constants;

public class MyLog {
	public static void d(String tag, String msg) {
		if(Constants.DEBUG)
		{
			Log.d(tag, msg);
		}
	}
	
	public static void e(String tag, String msg) {
		if(Constants.DEBUG)
		{
			Log.e(tag, msg == null ? "" : msg);
		}
	}

	public static void e(String tag, String msg, Throwable e) {
		if(Constants.DEBUG)
		{
			Log.e(tag, msg, e);
		}
	}
}
