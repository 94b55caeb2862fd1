package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class PurchaseOrderValid implements ValidOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderValid.action";
	}
}
