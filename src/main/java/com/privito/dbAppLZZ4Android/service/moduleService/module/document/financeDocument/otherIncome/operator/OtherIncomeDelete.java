/*
 * Delete operator whose only job is to return the fixed delete action string for other-income
 * documents.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class OtherIncomeDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "otherIncomeDelete.action";
	}

}
