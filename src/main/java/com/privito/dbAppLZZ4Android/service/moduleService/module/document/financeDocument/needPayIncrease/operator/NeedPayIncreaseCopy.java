/*
 * Gives the copy operation its fixed relative URL and carries no other behaviour or state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class NeedPayIncreaseCopy implements CopyOperator{

	public String getUrl() {
		return "needPayIncreaseCopy.action";
	}

}
