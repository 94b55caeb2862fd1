package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class LostStockRed implements RedOperator {

	@Override
	public String getUrl() {
		return "lostStockRed.action";
	}

}
