package com.baidu.platform.comapi.b;

import android.util.Log;

/**
 *<pre>
 * comapi的log日志
 * 对外不公开，用于控制日志的输出
 * 
 *</pre>
 */
public class BaiduLog {
	
	// debug output is disabled
	public static void debug(String tag, String msg) {
	}
	
	/**
	 * Only warnings reach the Android log; debug discards its message.
	 */
	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}
}
