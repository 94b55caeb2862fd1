/*
 * Delete operator that just supplies the relative server path 'commonlyFeeDelete.action' through
 * getUrl, with no further behaviour.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

/**
 * 杂费凭证删除操作
 */
public class CommonlyFeeDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeDelete.action";
	}
	
}
