/*
 * Gives the red operation its fixed relative URL and carries no other behaviour or state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class NeedPayIncreaseRed implements RedOperator{

	public String getUrl() {
		return "needPayIncreaseRed.action";
	}

}
