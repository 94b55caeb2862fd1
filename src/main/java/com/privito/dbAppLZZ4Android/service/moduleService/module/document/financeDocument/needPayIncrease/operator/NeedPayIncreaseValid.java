/*
 * Gives the valid operation its fixed relative URL and carries no other behaviour or state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class NeedPayIncreaseValid implements ValidOperator{

	public String getUrl() {
		return "needPayIncreaseValid.action";
	}

}
