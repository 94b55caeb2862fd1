package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class AdvPaymentValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "advPaymentValid.action";
	}

}
