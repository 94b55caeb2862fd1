/*
 * Copy operator whose only job is to return the fixed copy action string for other-income
 * documents.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class OtherIncomeCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "otherIncomeCopy.action";
	}

}
