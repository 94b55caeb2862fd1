/*
 * forcePass operator whose path rests on the 'needPayDecreaseAdd' action name, with 'forcePass'
 * following the '!' separator and '.action' last.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**
 * 应付存出凭证强制过帐操作
 */
public class NeedPayDecreaseForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseAdd!forcePass.action";
	}

}
