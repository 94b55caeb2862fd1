package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**强制通过*/
public class AdvReceiveDecreaseForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseAdd!forcePass.action";
	}
}
