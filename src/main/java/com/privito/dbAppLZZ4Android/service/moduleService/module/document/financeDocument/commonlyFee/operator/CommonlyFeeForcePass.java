/*
 * forcePass operator whose path is built on the 'commonlyFeeAdd' action name, with 'forcePass'
 * after the '!' separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**
 * 杂费凭证强制过帐操作
 */
public class CommonlyFeeForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeAdd!forcePass.action";
	}

}
