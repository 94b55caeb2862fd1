/*
 * Defines the add operation for customer orders: the server action path for creating an order, and
 * the activity that holds the order form.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerOrderActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class CustomerOrderAdd extends AddOperator {
	@Override
	public String getUrl() {
		return "customerOrderAdd.action";
	}

	/**
	 * Returns the same activity whatever the context, and the type parameter is unused.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CustomerOrderActivity.class;
	}
}
