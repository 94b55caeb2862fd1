/*
 * Copy operator for other-out-stock documents; its only behavior is returning the server copy
 * action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

/**
 * 其他出库单单据复制 操作
 */
public class OtherOutStockCopy implements CopyOperator {
	@Override
	public String getUrl() {
		return "otherOutStockCopy.action";
	}
}
