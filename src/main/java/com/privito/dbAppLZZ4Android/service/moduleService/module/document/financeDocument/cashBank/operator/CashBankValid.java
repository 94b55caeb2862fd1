/*
 * Gives the valid operator its server action path; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CashBankValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "cashBankValid.action";
	}
}
