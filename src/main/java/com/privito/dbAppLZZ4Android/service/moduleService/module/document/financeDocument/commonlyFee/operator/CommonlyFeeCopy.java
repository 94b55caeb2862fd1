/*
 * Copy operator whose only member returns the relative server path 'commonlyFeeCopy.action' to its
 * caller.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

/**
 * 杂费凭证抄写操作
 */
public class CommonlyFeeCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeCopy.action";
	}
	
}
