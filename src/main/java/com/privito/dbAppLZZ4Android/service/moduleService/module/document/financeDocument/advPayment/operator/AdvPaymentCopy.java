package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class AdvPaymentCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "advPaymentCopy.action";
	}

}
