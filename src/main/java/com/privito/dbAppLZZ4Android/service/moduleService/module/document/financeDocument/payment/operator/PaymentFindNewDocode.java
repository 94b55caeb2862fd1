/*
 * Gives the path for fetching a new document code; it reuses the payment add action with
 * findNewDocode after the '!'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class PaymentFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "paymentAdd!findNewDocode.action";
	}

}
