package com.privito.dbAppLZZ4Android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the app from its launcher, as a device starts it, against the stand-in server.
 * It prints the screen now showing with its visible texts. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity of this package that answers the launcher intent; get(0) throws when
		// none is declared.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		// Made explicit so that exactly that activity starts.
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity logo = Host.open(launcher);
		System.out.println("Started: " + logo.getClass().getName());
		Activity screen = Host.next();
		System.out.println("Now showing: " + screen.getClass().getName());
		System.out.println("Texts: " + Host.texts(screen));
	}
}
