/*
 * Gives the delete operator its server action path; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CashDecreaseDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "cashDecreaseDelete.action";
	}
}
