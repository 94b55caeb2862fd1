/*
 * Red operator for cash increase documents; its only behaviour is the relative action name
 * cashIncreaseRed.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class CashIncreaseRed implements RedOperator{

	@Override
	public String getUrl() {
		return "cashIncreaseRed.action";
	}

}
