package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class MoveSkuForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "moveSkuAdd!forcePass.action";
	}

}
