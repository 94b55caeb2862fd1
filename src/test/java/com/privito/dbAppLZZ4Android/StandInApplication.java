package com.privito.dbAppLZZ4Android;

import android.content.Context;

import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroupInstance;
import com.privito.dbAppRequest4Android.client.ClientInstance;

import java.lang.reflect.Field;
import java.util.Map;

import standin.StandInServer;

/**
 * The host's part before the app starts, in tests and the start command: the stand-in server on a free
 * localhost port, and the settings a user makes on the device (middle and update server at this machine).
 * Each Robolectric test is a fresh start of the app, so what the app keeps in memory from an earlier start in this
 * JVM is emptied first: the settings, the business server's URL group (with its session) and the logged-in user.
 */
public class StandInApplication extends MyApplication {
	public static StandInServer server;

	@Override
	public void onCreate() {
		try {
			if (server == null) {
				server = new StandInServer();
				server.start();
			}
			Field values = SettingInfo.class.getDeclaredField("values");
			values.setAccessible(true);
			((Map<?, ?>) values.get(SettingInfo.getInstance())).clear();
			UrlGroupInstance.getInstance().removeUrlGroup(ClientInstance.MAIN_BUSINESS_GROUP_KEY);
			Field user = LoginUserInfo.class.getDeclaredField("instance");
			user.setAccessible(true);
			user.set(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
				.putString("main.url", server.url() + "/dbAppMain")
				.putString("update.url", server.url() + "/dbAppUpdate").commit();
		super.onCreate();
	}
}
