/*
 * Gives the force-pass action name, also built on the cashFeeAdd path, with forcePass after the !
 * separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CashFeeForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "cashFeeAdd!forcePass.action";
	}
	
}
