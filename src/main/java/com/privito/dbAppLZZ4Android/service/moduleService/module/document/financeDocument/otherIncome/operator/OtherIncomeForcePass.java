/*
 * Returns the forced-pass action string, a "forcePass" method on the other-income add action after
 * "!".
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class OtherIncomeForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "otherIncomeAdd!forcePass.action";
	}

}
