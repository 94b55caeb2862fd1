package com.privito.dbAppLZZ4Android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 静态信息
 */
public class StaticUtil {

	/**
	 * 外部存储中程序的文件夹（logs、images、versions等放在其下）
	 */
	public static final String PRIVITO_FOLDER = "privito";

	/**
	 * 当前程序的版本号（versionName）
	 */
	public static String version(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
