/*
 * Red operator whose only job is to return the fixed red action string for other-income documents.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class OtherIncomeRed implements RedOperator {

	@Override
	public String getUrl() {
		return "otherIncomeRed.action";
	}

}
