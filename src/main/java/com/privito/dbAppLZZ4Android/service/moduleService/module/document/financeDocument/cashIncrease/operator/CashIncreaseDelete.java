/*
 * Delete operator for cash increase documents; its only behaviour is the relative action name
 * cashIncreaseDelete.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CashIncreaseDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "cashIncreaseDelete.action";
	}

}
