package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class PurchasePlanCopy implements CopyOperator {
	@Override
	public String getUrl() {
		return "purchasePlanCopy.action";
	}
}
