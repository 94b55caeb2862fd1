package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class AdvReceiveFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "advReceiveAdd!findNewDocode.action";
	}
}
