package com.privito.dbAppLZZ4Android;

import android.content.Context;

import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.widget.imageView.MyLoadRemoteImageInstance;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroupInstance;
import com.privito.dbAppRequest4Android.client.ClientInstance;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The host's part before the app starts, in tests and the start command: the stand-in server on a free
 * localhost port, and the settings a user makes on the device (middle and update server at this machine).
 * Each Robolectric test is a fresh start of the app, so what the app keeps in memory from an earlier start in this
 * JVM is emptied first: the settings, the business server's URL group (with its session) and the logged-in user;
 * and the stand-in's data is its seed data again, so that each test sees the same stock, balances and counts.
 */
public class StandInApplication extends MyApplication {
	public static StandInServer server;

	@Override
	public void onCreate() {
		try {
			// Only the first start in this JVM makes and starts the server; later starts keep it,
			// so its URL stays the same, and only reset its data.
			if (server == null) {
				server = new StandInServer();
				server.start();
			}
			server.reset();
			// SettingInfo keeps its values in a private map of its single instance; it is emptied
			// so that no setting from an earlier test is read.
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

	/** The app's end: the image loads it still has queued end with it, as with its process, and don't reach the next start. */
	@Override
	public void onTerminate() {
		try {
			Field queue = MyLoadRemoteImageInstance.class.getDeclaredField("imageQueue");
			queue.setAccessible(true);
			((List<?>) queue.get(MyLoadRemoteImageInstance.getInstance())).clear();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		super.onTerminate();
	}
}
