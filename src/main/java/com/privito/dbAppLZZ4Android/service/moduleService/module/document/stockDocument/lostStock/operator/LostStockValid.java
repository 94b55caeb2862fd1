package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class LostStockValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "lostStockValid.action";
	}

}
