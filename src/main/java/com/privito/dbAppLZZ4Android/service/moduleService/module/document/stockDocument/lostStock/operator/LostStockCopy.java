package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class LostStockCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "lostStockCopy.action";
	}

}
