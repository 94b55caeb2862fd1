package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class AdvReceiveDecreaseRed implements RedOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseRed.action";
	}
}
