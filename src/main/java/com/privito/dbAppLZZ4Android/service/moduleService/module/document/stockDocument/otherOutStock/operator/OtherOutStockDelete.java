/*
 * Delete operator for other-out-stock documents; its only behavior is returning the server delete
 * action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

/**
 * 其他出库单单据删除 操作
 */
public class OtherOutStockDelete implements DeleteOperator {
	@Override
	public String getUrl() {
		return "otherOutStockDelete.action";
	}
}
