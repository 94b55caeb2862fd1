/*
 * Returns the findNewDocode server path, which targets the add action with a suffix after '!'
 * instead of a separate action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CashBankFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "cashBankAdd!findNewDocode.action";
	}
}
