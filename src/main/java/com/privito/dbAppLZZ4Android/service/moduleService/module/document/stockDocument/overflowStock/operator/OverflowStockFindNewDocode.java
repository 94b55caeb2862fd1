/*
 * Supplies the findNewDocode endpoint path, which reuses the add action's path with findNewDocode
 * after the exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class OverflowStockFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "overflowStockAdd!findNewDocode.action";
	}

}
