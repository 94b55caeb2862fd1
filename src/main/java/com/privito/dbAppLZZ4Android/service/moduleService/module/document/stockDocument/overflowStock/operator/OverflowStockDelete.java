/*
 * Supplies the delete endpoint path for overflow stock documents and has no other behavior.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class OverflowStockDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "overflowStockDelete.action";
	}

}
