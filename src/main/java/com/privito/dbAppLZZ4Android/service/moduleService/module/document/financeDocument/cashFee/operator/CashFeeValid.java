/*
 * Valid operator for cash fee documents; its only behaviour is the relative action name
 * cashFeeValid.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CashFeeValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "cashFeeValid.action";
	}

}
