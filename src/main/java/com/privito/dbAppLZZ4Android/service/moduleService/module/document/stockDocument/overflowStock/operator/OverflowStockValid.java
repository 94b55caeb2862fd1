/*
 * Supplies the valid endpoint path for overflow stock documents and has no other behavior.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class OverflowStockValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "overflowStockValid.action";
	}

}
