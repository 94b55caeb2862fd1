package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class MoveSkuDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "moveSkuDelete.action";
	}

}
