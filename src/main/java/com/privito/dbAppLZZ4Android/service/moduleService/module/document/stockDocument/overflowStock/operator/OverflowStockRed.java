/*
 * Supplies the red endpoint path for overflow stock documents and has no other behavior.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class OverflowStockRed implements RedOperator {

	@Override
	public String getUrl() {
		return "overflowStockRed.action";
	}

}
