package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class AdvReceiveDecreaseFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseAdd!findNewDocode.action";
	}
}
