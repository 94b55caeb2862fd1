package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class AdvReceiveDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "advReceiveDelete.action";
	}
}
