/*
 * Gives the force-pass path, which reuses the payment add action with forcePass after the '!'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class PaymentForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "paymentAdd!forcePass.action";
	}

}
