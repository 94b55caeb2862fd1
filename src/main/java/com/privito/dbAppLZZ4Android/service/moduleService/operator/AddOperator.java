/*
 * Adds no-argument launch shortcuts that pass an empty map, which createIntent treats as no
 * extras, and derives the request code from the URL.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AddOperator extends AbstractActivityOperator implements UrlOperator {
	public void toActivity(Context context) {
		toActivity(context, new HashMap<String, Serializable>());
	}
	
	public void toActivityForResult(Context context) {
		toActivityForResult(context, new HashMap<String, Serializable>());
	}

	/**
	 * Hashes the URL and takes its absolute value, so a hash of -7 gives the request code 7.
	 */
	public int getActivityID() {
		return Math.abs(getUrl().hashCode());
	}
}
