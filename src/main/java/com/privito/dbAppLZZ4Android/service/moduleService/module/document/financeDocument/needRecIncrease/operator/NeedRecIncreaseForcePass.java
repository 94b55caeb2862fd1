/*
 * Returns the action string for a forced pass, a "forcePass" method on the add action after "!".
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class NeedRecIncreaseForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "needRecIncreaseAdd!forcePass.action";
	}

}
