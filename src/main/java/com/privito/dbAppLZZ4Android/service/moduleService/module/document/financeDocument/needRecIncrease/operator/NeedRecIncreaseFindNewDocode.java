/*
 * Returns the action string for getting a new document code, a "findNewDocode" method on the add
 * action after "!".
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class NeedRecIncreaseFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "needRecIncreaseAdd!findNewDocode.action";
	}

}
