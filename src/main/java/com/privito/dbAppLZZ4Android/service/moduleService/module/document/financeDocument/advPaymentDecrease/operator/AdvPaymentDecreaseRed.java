package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class AdvPaymentDecreaseRed implements RedOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreaseRed.action";
	}

}
