/*
 * Returns the findNewDocode URL, which reuses the add action's name with "!findNewDocode" appended
 * instead of having its own action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class NeedRecDecreaseFindNewDocode implements FindNewDocodeOperator {

	public String getUrl() {
		return "needRecDecreaseAdd!findNewDocode.action";
	}

}
