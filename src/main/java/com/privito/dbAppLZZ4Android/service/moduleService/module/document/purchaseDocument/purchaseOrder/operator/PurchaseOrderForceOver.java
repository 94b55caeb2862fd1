package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForceOverOperator;

public class PurchaseOrderForceOver implements ForceOverOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderForceOver.action";
	}
}
