/*
 * Returns the relative action path used for the payment valid request; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class PaymentValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "paymentValid.action";
	}

}
