package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class PurchaseOrderDelete implements DeleteOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderDelete.action";
	}
}
