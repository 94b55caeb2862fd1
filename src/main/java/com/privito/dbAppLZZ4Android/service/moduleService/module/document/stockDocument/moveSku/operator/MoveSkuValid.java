package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class MoveSkuValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "moveSkuValid.action";
	}

}
