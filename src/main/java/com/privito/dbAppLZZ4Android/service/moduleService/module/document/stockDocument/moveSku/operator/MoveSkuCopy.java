package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class MoveSkuCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "moveSkuCopy.action";
	}

}
