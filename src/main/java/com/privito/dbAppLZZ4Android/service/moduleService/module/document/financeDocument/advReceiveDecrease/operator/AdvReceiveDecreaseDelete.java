package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class AdvReceiveDecreaseDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseDelete.action";
	}
}
