/*
 * Defines the edit operation for customer orders: the server action path for saving changes, and
 * the activity to open.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerOrderActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class CustomerOrderEdit extends EditOperator {
	@Override
	public String getUrl() {
		return "customerOrderEdit.action";
	}

	/**
	 * Gives the same activity as the add and view operators, so every order form shares one
	 * screen.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CustomerOrderActivity.class;
	}
}
