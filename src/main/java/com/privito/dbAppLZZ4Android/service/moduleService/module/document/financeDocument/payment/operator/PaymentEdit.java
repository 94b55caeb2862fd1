/*
 * Supplies the payment edit action path; any request for an edit screen throws NotSupportException
 * instead of returning an activity class.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class PaymentEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "paymentEdit.action";
	}

	/**
	 * Always throws, whatever the context.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
