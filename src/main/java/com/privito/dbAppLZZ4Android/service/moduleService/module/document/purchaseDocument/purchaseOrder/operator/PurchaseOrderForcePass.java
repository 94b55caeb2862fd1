package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class PurchaseOrderForcePass implements ForcePassOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderAdd!forcePass.action";
	}

}
