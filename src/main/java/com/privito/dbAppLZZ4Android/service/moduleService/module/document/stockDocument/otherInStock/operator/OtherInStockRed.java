/*
 * Red-reversal operator for other-in-stock documents; its only behavior is returning the server
 * red action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

/**
 * 其他入库单单据红冲 操作
 */
public class OtherInStockRed implements RedOperator {
	@Override
	public String getUrl() {
		return "otherInStockRed.action";
	}
}
