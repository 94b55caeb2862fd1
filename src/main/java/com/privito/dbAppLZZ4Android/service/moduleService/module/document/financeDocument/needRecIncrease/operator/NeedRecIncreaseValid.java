/*
 * Valid operator whose only job is to return the fixed valid action string for this document.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class NeedRecIncreaseValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "needRecIncreaseValid.action";
	}

}
