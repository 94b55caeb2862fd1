/*
 * Returns the action string for a new document code, a "findNewDocode" method on the other-income
 * add action after "!".
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class OtherIncomeFindNewDocode implements FindNewDocodeOperator {
	
	@Override
	public String getUrl() {
		return "otherIncomeAdd!findNewDocode.action";
	}
}
