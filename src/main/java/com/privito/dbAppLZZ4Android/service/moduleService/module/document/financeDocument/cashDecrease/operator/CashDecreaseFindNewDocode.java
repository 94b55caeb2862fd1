/*
 * Returns the findNewDocode server path, which is the add action with a suffix after '!' instead
 * of a separate action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CashDecreaseFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "cashDecreaseAdd!findNewDocode.action";
	}
}
