package com.privito.dbAppLZZ4Android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.activity.login.LoginActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the device does for the app under Robolectric: runs the main looper and opens the activities the app starts. */
public class Host {

	/** Runs the main looper until the condition holds (replies of the stand-in arrive on other threads). */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Opens an activity from its intent, as the system would. */
	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits for the next activity the app starts, and opens it. */
	public static Activity next() {
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The texts a user sees on the activity. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** A user's tap: no faster than the app's double-click guard allows, then the main looper runs. */
	public static void click(View view) {
		try {
			Field last = FastDoubleClickUtil.class.getDeclaredField("lastClickTime");
			last.setAccessible(true);
			last.setLong(null, 0L);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in on the login screen as the launcher's path opens it, and returns the home screen it leads to. */
	public static MainActivity login(String userCode, String password) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		intent.putExtra("afterLogin", MainActivity.class.getName());
		Activity login = open(intent);
		((EditText) login.findViewById(R.id.custno)).setText("C0001");
		((EditText) login.findViewById(R.id.userCode)).setText(userCode);
		((EditText) login.findViewById(R.id.userPassword)).setText(password);
		click(login.findViewById(R.id.loginButton));
		return (MainActivity) next();
	}

	/** Logs in as the stand-in's first user. */
	public static MainActivity login() {
		return login("admin", "123456");
	}

	/** The messages the app has toasted since the last call (through ToastRequestErrorInfoService). */
	public static List<String> toasts() {
		List<String> messages = new ArrayList<String>();
		Intent service;
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (service.getComponent().getClassName().equals(ToastRequestErrorInfoService.class.getName())) {
				messages.add(String.valueOf(service.getCharSequenceExtra(ToastRequestErrorInfoService.ERROR_MESSAGE)));
			}
		}
		return messages;
	}
}
