package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**强制通过*/
public class AdvReceiveForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "advReceiveAdd!forcePass.action";
	}
}
