/*
 * Gives the red operation its fixed relative URL and carries no other behaviour or state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class NeedRecDecreaseRed implements RedOperator{

	public String getUrl() {
		return "needRecDecreaseRed.action";
	}

}
