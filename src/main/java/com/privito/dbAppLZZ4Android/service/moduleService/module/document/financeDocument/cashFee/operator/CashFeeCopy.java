/*
 * Copy operator for cash fee documents; its only behaviour is the relative action name
 * cashFeeCopy.action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CashFeeCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "cashFeeCopy.action";
	}

}
