package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForceOverOperator;

public class PurchasePlanForceOver implements ForceOverOperator {
	@Override
	public String getUrl() {
		return "purchasePlanForceOver.action";
	}
}
