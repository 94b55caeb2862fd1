package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class PurchasePlanDelete implements DeleteOperator {
	@Override
	public String getUrl() {
		return "purchasePlanDelete.action";
	}
}
