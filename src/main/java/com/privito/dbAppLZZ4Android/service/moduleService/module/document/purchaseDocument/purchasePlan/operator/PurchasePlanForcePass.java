package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class PurchasePlanForcePass implements ForcePassOperator {
	@Override
	public String getUrl() {
		return "purchasePlanAdd!forcePass.action";
	}

}
