/*
 * Gives the force-pass action name, also built on the cashIncreaseAdd path, with forcePass after
 * the ! separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CashIncreaseForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "cashIncreaseAdd!forcePass.action";
	}
	
}
