package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class MoveSkuFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "moveSkuAdd!findNewDocode.action";
	}

}
