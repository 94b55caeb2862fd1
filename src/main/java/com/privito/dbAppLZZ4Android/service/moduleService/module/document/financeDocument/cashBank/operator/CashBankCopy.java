/*
 * Gives the copy operator its server action path; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CashBankCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "cashBankCopy.action";
	}
}
