/*
 * Copy operator for other-in-stock documents; its only behavior is returning the server copy
 * action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

/**
 * 其他入库单单据复制 操作
 */
public class OtherInStockCopy implements CopyOperator {
	@Override
	public String getUrl() {
		return "otherInStockCopy.action";
	}
}
