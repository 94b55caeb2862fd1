package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class AdvPaymentDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "advPaymentDelete.action";
	}

}
