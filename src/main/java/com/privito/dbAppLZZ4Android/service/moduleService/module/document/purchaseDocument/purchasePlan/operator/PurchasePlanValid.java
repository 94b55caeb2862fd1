package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class PurchasePlanValid implements ValidOperator {
	@Override
	public String getUrl() {
		return "purchasePlanValid.action";
	}
}
