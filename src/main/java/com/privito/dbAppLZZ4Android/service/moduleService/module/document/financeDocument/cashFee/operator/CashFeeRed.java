/*
 * Red operator for cash fee documents; its only behaviour is the relative action name
 * cashFeeRed.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class CashFeeRed implements RedOperator{

	@Override
	public String getUrl() {
		return "cashFeeRed.action";
	}

}
