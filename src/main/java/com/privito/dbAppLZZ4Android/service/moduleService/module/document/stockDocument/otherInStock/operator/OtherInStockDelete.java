/*
 * Delete operator for other-in-stock documents; its only behavior is returning the server delete
 * action path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

/**
 * 其他入库单单据删除 操作
 */
public class OtherInStockDelete implements DeleteOperator {
	@Override
	public String getUrl() {
		return "otherInStockDelete.action";
	}
}
