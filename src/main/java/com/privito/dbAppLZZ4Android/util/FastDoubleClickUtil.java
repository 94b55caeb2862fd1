package com.privito.dbAppLZZ4Android.util;

/**
 * 防止快速重复点击
 */
public class FastDoubleClickUtil {

	private static long lastClickTime;

	/**
	 * 距上次有效点击不到500毫秒时返回true（忽略本次点击），否则记录本次点击并返回false
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
