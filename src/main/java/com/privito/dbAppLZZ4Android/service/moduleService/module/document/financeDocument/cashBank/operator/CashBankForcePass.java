/*
 * Returns the forcePass server path, which, like findNewDocode, is the add action with a suffix
 * after '!'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**强制通过*/
public class CashBankForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "cashBankAdd!forcePass.action";
	}
}
