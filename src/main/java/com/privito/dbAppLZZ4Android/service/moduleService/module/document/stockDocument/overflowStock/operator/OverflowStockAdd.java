/*
 * Supplies the add endpoint path for overflow stock documents; opening an add screen is not
 * supported.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class OverflowStockAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "overflowStockAdd.action";
	}

	/**
	 * Throws on every call. As a result, the inherited toActivity also throws, and so does
	 * toActivityForResult when given an Activity, because createIntent asks for the activity class
	 * first.
	 */
	@SuppressWarnings("unchecked")
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
