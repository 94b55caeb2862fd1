/*
 * Returns the relative action path used for the payment copy request; holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class PaymentCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "paymentCopy.action";
	}

}
