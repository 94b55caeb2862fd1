/*
 * Red operator whose only job is to return the fixed red action string for this document.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class NeedRecIncreaseRed implements RedOperator {

	@Override
	public String getUrl() {
		return "needRecIncreaseRed.action";
	}

}
