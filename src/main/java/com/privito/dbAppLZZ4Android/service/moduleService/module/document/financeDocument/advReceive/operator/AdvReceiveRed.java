package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class AdvReceiveRed implements RedOperator {

	@Override
	public String getUrl() {
		return "advReceiveRed.action";
	}
}
