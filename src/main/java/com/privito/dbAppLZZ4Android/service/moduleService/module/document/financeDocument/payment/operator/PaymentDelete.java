/*
 * Returns the relative action path used for the payment delete request; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class PaymentDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "paymentDelete.action";
	}

}
