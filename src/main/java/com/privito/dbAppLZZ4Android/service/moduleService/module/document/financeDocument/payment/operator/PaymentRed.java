/*
 * Returns the relative action path used for the payment red request; holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class PaymentRed implements RedOperator {

	@Override
	public String getUrl() {
		return "paymentRed.action";
	}

}
