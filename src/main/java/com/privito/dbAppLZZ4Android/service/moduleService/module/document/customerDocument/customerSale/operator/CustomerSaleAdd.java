/*
 * Supplies the fixed server action for creating a customer sale and the screen that opens for it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class CustomerSaleAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "customerSaleAdd.action";
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		// Returns CustomerSaleActivity whatever context is passed, the same class that the edit
		// and view operators return.
		return CustomerSaleActivity.class;
	}

}
