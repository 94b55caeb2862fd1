package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class AdvPaymentDecreaseValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreaseValid.action";
	}

}
