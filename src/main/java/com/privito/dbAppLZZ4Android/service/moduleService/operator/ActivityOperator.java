/*
 * Contract for operators that open a screen: the activity class to open, a request code, and plain
 * or for-result launches with serializable extras.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public interface ActivityOperator extends Operator {
	
	public <T> Class<? extends Activity> getActivity(Context context);

	public void toActivity(Context context, Map<String, Serializable> params);

	public int getActivityID();
	
	public void toActivityForResult(Context context, Map<String, Serializable> params);
}
