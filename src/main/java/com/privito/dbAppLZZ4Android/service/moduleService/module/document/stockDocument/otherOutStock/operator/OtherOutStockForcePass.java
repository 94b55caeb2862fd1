/*
 * Force-pass operator for other-out-stock documents, routed through the add action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**
 * 其他出库单 强制通过 操作
 */
public class OtherOutStockForcePass implements ForcePassOperator {
	/**
	 * The path is the add action name followed by '!forcePass', so it shares the otherOutStockAdd
	 * prefix.
	 */
	@Override
	public String getUrl() {
		return "otherOutStockAdd!forcePass.action";
	}
}
