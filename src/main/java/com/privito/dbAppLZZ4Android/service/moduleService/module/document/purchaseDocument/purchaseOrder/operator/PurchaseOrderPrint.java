package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseOrder.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class PurchaseOrderPrint implements PrintOperator {
	@Override
	public String getUrl() {
		return "purchaseOrderPrint.action";
	}

	@Override
	public void print(Context context, Map params, Handler overHandler) {
		throw new NotSupportException();
	}
}
