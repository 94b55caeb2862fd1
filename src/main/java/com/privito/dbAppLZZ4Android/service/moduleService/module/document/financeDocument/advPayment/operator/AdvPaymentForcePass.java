package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class AdvPaymentForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "advPaymentAdd!forcePass.action";
	}

}
