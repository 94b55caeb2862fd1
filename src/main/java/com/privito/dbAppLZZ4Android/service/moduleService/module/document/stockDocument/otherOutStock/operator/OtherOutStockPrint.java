/*
 * Print operator for other-out-stock documents that supplies the server print action path but does
 * no printing on the device itself.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

/**
 * 其他出库单打印 操作
 */
public class OtherOutStockPrint implements PrintOperator {
	/**
	 * Throws NotSupportException for any context, params or handler. The overHandler argument is
	 * never used, and only the path from getUrl is provided.
	 */
	@Override
	public void print(Context context, Map params,
			Handler overHandler) {
		throw new NotSupportException();
	}

	@Override
	public String getUrl() {
		return "otherOutStockPrint.action";
	}
}
