/*
 * Delete operator for cash fee documents; its only behaviour is the relative action name
 * cashFeeDelete.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CashFeeDelete implements DeleteOperator{

	@Override
	public String getUrl() {
		return "cashFeeDelete.action";
	}

}
