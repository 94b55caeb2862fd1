/*
 * Gives the find-new-docode action name, built on the cashFeeAdd path with findNewDocode after the
 * ! separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CashFeeFindNewDocode implements FindNewDocodeOperator{

	@Override
	public String getUrl() {
		return "cashFeeAdd!findNewDocode.action";
	}


}
