/*
 * findNewDocode operator whose path reuses the 'commonlyFeeAdd' action name and appends
 * 'findNewDocode' after a '!' separator, ending in '.action'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

/**
 * 杂费凭证查找新单号操作
 */
public class CommonlyFeeFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeAdd!findNewDocode.action";
	}

}
