package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class AdvPaymentDecreaseFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreaseAdd!findNewDocode.action";
	}

}
