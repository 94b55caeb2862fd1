/*
 * Gives the copy operator its server action path; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CashDecreaseCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "cashDecreaseCopy.action";
	}
}
