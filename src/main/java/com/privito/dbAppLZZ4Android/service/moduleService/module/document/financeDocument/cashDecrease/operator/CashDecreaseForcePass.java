/*
 * Returns the forcePass server path, which is also the add action with a suffix after '!'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CashDecreaseForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "cashDecreaseAdd!forcePass.action";
	}
}
