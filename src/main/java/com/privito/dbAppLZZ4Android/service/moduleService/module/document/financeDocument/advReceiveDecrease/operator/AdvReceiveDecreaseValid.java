package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class AdvReceiveDecreaseValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseValid.action";
	}
}
