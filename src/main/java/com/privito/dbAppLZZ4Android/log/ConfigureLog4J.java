/*
 * Points log4j at my_log4j.log in a logs folder inside StaticUtil.PRIVITO_FOLDER on external
 * storage, creating the directories first. It logs DEBUG and above at the root, but only ERROR for
 * org.apache. If any step throws, a toast reports a storage-card problem, and a background thread
 * ends the process after three seconds.
 */
package com.privito.dbAppLZZ4Android.log;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.privito.dbAppLZZ4Android.util.StaticUtil;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;

/**
 * 配置log4j
 */
public class ConfigureLog4J {
	public static final LogConfigurator logConfigurator = new LogConfigurator();

	public static void configure(Context context) {
		try {
			String fileName = Environment.getExternalStorageDirectory() + File.separator + StaticUtil.PRIVITO_FOLDER + File.separator +"logs" + File.separator+ "my_log4j.log";

			File file = new File(fileName);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			logConfigurator.setFileName(file.getAbsolutePath());
			logConfigurator.setRootLevel(Level.DEBUG);
			logConfigurator.setLevel("org.apache", Level.ERROR);
			logConfigurator.configure();
		} catch (Exception e) {
			Toast.makeText(context,"很抱歉,手机存储卡未加载完全或者出现问题,程序即将退出,请稍后再试。",Toast.LENGTH_LONG).show();
			// The wait runs on its own thread so the calling thread can return and the toast can
			// appear before the process is killed.
			new Thread() {
				public void run() {
					try {
						sleep(3000);
					} catch (InterruptedException te) {
						te.printStackTrace();
					}
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				};
			}.start();
		}
	}
}
