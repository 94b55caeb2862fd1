package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class PurchaseOrderFindNewDocode implements FindNewDocodeOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderAdd!findNewDocode.action";
	}
}
