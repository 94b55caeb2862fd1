/*
 * Print operator that names the server path 'commonlyFeePrint.action' yet does no printing here,
 * because its print method always throws.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

/**
 * 杂费凭证打印操作
 */
public class CommonlyFeePrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "commonlyFeePrint.action";
	}
	
	/**
	 * Context, params and overHandler are all ignored, so overHandler is never sent anything;
	 * callers receive NotSupportException instead.
	 */
	@Override
	public void print(Context context, Map params, Handler overHandler) {
		throw new NotSupportException();
	}

}
