/*
 * Validate operator for other-out-stock documents; its only behavior is returning the server valid
 * action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

/**
 * 其他出库单单据生效 操作
 */
public class OtherOutStockValid implements ValidOperator {
	@Override
	public String getUrl() {
		return "otherOutStockValid.action";
	}
}
