/*
 * Supplies the fixed server action for editing a customer sale and the screen that opens for it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class CustomerSaleEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "customerSaleEdit.action";
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		// Returns CustomerSaleActivity whatever context is passed, so adding, editing and viewing
		// a sale all share one screen.
		return CustomerSaleActivity.class;
	}

}
