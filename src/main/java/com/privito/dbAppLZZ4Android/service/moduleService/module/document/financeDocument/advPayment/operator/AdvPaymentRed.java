package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class AdvPaymentRed implements RedOperator {

	@Override
	public String getUrl() {
		return "advPaymentRed.action";
	}

}
