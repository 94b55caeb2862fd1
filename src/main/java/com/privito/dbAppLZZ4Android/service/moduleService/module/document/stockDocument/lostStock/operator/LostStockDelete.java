package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class LostStockDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "lostStockDelete.action";
	}

}
