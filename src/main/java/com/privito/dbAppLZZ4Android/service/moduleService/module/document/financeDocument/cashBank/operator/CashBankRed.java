/*
 * Gives the red operator its server action path; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class CashBankRed implements RedOperator {

	@Override
	public String getUrl() {
		return "cashBankRed.action";
	}
}
