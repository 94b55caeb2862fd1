/*
 * Copy operator whose only job is to return the fixed copy action string for this document.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class NeedRecIncreaseCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "needRecIncreaseCopy.action";
	}

}
