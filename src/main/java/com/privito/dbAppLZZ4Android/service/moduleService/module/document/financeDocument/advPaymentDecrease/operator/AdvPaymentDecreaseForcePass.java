package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class AdvPaymentDecreaseForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreaseAdd!forcePass.action";
	}

}
