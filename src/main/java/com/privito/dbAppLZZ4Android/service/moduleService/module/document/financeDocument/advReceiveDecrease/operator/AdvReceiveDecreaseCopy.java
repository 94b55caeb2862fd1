package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class AdvReceiveDecreaseCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseCopy.action";
	}
}
