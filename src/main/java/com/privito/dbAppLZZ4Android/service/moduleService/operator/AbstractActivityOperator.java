/*
 * Turns an operator into an Android screen launch; both public methods build the Intent in the
 * same way and differ only in how it is started.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public abstract class AbstractActivityOperator implements ActivityOperator {

	public void toActivity(Context context, Map<String, Serializable> params) {
		context.startActivity(createIntent(context, params));
	}

	/**
	 * Calls getActivity first, so a subclass that throws there aborts the launch before any params
	 * are copied. A null or empty map adds no extras at all.
	 */
	private Intent createIntent(Context context, Map<String, Serializable> params) {
		Intent intent = new Intent(context, getActivity(context));

		if (params != null && params.size() > 0) {
			Bundle bundle = new Bundle();
			for (Iterator<String> keyIta = params.keySet().iterator(); keyIta
					.hasNext();) {
				String key = keyIta.next();
				bundle.putSerializable(key, params.get(key));
			}
			intent.putExtras(bundle);
		}
		// Android requires the new-task flag when an activity is started from a context that is
		// not an Activity, such as an application context.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	public void toActivityForResult(Context context, Map<String, Serializable> params) {
		// A result can only come back to an Activity, so any other context is rejected before the
		// Intent is built. The request code is taken from getActivityID.
		if (!(context instanceof Activity)) {
			throw new RuntimeException("The Context Must Be A Activity");
		}
		((Activity)context).startActivityForResult(createIntent(context, params), getActivityID());
	}
}
