/*
 * Force-pass operator for other-in-stock documents, routed through the add action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**
 * 其他入库单 强制通过 操作
 */
public class OtherInStockForcePass implements ForcePassOperator {
	/**
	 * The path is the add action name followed by '!forcePass', so it shares the otherInStockAdd
	 * prefix.
	 */
	@Override
	public String getUrl() {
		return "otherInStockAdd!forcePass.action";
	}
}
