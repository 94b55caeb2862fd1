/*
 * Supplies the copy endpoint path for overflow stock documents and has no other behavior.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class OverflowStockCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "overflowStockCopy.action";
	}

}
