package com.privito.dbAppLZZ4Android;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's Activity.showDialog(int, Bundle), for tests of screens that make managed dialogs from their Bundle
 * (AboutActivity's new-version dialog): Robolectric's ShadowActivity asks only onCreateDialog(int) and drops the Bundle,
 * a device asks onCreateDialog(int, Bundle). Use with @Config(shadows = ShadowDialogActivity.class).
 */
@Implements(Activity.class)
public class ShadowDialogActivity extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		// Calling activity.showDialog here would come back into this method; @Direct runs
		// Activity's own code, which hands the Bundle on to onCreateDialog(int, Bundle).
		return reflector(DirectActivity.class, activity).showDialog(id, args);
	}

	@ForType(Activity.class)
	interface DirectActivity {
		@Direct
		boolean showDialog(int id, Bundle args);
	}
}
