/*
 * Operator that fetches a new document number for other-out-stock documents by pointing at an
 * entry on the add action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

/**
 * 其他出库单获取新单据号 操作
 */
public class OtherOutStockFindNewDocode implements FindNewDocodeOperator {
	/**
	 * The path is the add action name followed by '!findNewDocode', not an action name of its own.
	 */
	@Override
	public String getUrl() {
		return "otherOutStockAdd!findNewDocode.action";
	}
}
