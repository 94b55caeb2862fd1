/*
 * Red-reversal operator for other-out-stock documents; its only behavior is returning the server
 * red action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

/**
 * 其他出库单单据红冲 操作
 */
public class OtherOutStockRed implements RedOperator {
	@Override
	public String getUrl() {
		return "otherOutStockRed.action";
	}
}
