package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class AdvReceiveCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "advReceiveCopy.action";
	}
}
