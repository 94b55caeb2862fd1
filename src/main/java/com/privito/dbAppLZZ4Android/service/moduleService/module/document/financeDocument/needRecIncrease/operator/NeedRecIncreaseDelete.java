/*
 * Delete operator whose only job is to return the fixed delete action string for this document.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class NeedRecIncreaseDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "needRecIncreaseDelete.action";
	}

}
