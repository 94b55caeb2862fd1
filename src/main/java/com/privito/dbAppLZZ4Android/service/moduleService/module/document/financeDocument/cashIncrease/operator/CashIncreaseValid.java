/*
 * Valid operator for cash increase documents; its only behaviour is the relative action name
 * cashIncreaseValid.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CashIncreaseValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "cashIncreaseValid.action";
	}

}
