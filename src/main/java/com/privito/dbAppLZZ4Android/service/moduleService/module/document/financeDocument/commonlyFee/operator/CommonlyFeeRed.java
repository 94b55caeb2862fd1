/*
 * Red operator with one member, getUrl, which returns the relative server path
 * 'commonlyFeeRed.action' and nothing more.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

/**
 * 杂费凭证红冲操作
 */
public class CommonlyFeeRed implements RedOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeRed.action";
	}
	
}
