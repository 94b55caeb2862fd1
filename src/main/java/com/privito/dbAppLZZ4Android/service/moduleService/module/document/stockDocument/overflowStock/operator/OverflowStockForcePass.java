/*
 * Supplies the forcePass endpoint path, which reuses the add action's path with forcePass after
 * the exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class OverflowStockForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "overflowStockAdd!forcePass.action";
	}

}
