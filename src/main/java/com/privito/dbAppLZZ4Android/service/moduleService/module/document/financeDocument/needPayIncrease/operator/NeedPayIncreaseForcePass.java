/*
 * Returns the forcePass URL, built on the add action's name with "!forcePass" appended rather than
 * on a separate action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class NeedPayIncreaseForcePass implements ForcePassOperator{

	public String getUrl() {
		return "needPayIncreaseAdd!forcePass.action";
	}

}
