package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class LostStockFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "lostStockAdd!findNewDocode.action";
	}

}
