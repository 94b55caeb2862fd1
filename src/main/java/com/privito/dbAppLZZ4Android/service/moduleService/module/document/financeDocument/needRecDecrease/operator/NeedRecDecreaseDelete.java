/*
 * Gives the delete operation its fixed relative URL and carries no other behaviour or state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class NeedRecDecreaseDelete implements DeleteOperator{

	public String getUrl() {
		return "needRecDecreaseDelete.action";
	}

}
