package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class PurchaseOrderCopy implements CopyOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderCopy.action";
	}
}
