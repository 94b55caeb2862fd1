/*
 * Valid operator that only reports its relative server path, 'commonlyFeeValid.action', through
 * getUrl, holding no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

/**
 * 杂费凭证生效操作
 */
public class CommonlyFeeValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeValid.action";
	}
	
}
