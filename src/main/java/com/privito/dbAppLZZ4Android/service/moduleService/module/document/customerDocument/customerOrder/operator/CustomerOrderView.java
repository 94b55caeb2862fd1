/*
 * Defines the view operation for customer orders: the server path that loads an order, and the
 * activity that shows it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerOrderActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

public class CustomerOrderView extends ViewOperator {
	@Override
	public String getUrl() {
		return "customerOrderView.action";
	}

	/**
	 * Gives the same activity as add and edit. CustomerOrderPrint also reuses this operator's URL
	 * to load the order it prints.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CustomerOrderActivity.class;
	}
}
