/*
 * Validate operator for other-in-stock documents; its only behavior is returning the server valid
 * action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

/**
 * 其他入库单单据生效 操作
 */
public class OtherInStockValid implements ValidOperator {
	@Override
	public String getUrl() {
		return "otherInStockValid.action";
	}
}
