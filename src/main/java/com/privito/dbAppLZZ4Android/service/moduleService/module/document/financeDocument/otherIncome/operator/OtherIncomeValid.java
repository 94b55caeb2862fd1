/*
 * Valid operator whose only job is to return the fixed valid action string for other-income
 * documents.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class OtherIncomeValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "otherIncomeValid.action";
	}

}
