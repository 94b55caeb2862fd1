/*
 * Copy operator for cash increase documents; its only behaviour is the relative action name
 * cashIncreaseCopy.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CashIncreaseCopy implements CopyOperator{

	@Override
	public String getUrl() {
		return "cashIncreaseCopy.action";
	}

}
