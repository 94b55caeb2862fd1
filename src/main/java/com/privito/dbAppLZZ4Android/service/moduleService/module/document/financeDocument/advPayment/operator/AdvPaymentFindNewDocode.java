package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class AdvPaymentFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "advPaymentAdd!findNewDocode.action";
	}

}
