package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class AdvPaymentDecreaseDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreaseDelete.action";
	}

}
