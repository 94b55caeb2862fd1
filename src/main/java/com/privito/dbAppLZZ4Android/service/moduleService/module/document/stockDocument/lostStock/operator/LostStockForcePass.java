package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class LostStockForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "lostStockAdd!forcePass.action";
	}

}
