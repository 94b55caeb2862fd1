/*
 * Gives the find-new-docode action name, built on the cashIncreaseAdd path with findNewDocode
 * after the ! separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CashIncreaseFindNewDocode implements FindNewDocodeOperator{

	@Override
	public String getUrl() {
		return "cashIncreaseAdd!findNewDocode.action";
	}


}
