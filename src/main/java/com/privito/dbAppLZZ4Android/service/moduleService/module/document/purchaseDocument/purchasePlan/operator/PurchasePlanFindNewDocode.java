package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class PurchasePlanFindNewDocode implements FindNewDocodeOperator {
	@Override
	public String getUrl() {
		return "purchasePlanAdd!findNewDocode.action";
	}
}
