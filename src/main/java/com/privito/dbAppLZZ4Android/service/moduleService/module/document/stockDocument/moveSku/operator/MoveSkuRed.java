package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class MoveSkuRed implements RedOperator {

	@Override
	public String getUrl() {
		return "moveSkuRed.action";
	}

}
