package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class AdvReceiveValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "advReceiveValid.action";
	}
}
