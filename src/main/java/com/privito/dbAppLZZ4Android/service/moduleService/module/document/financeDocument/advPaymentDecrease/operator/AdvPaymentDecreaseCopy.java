package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class AdvPaymentDecreaseCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreaseCopy.action";
	}

}
