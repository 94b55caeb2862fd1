/*
 * Print operator that reports the server path 'needPayDecreasePrint.action' but does no printing
 * on the device, because print throws on each call.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

/**
 * 应付存出凭证打印操作
 */
public class NeedPayDecreasePrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "needPayDecreasePrint.action";
	}
	
	/**
	 * Context, params and overHandler go unread, so overHandler never gets a message; every caller
	 * receives NotSupportException instead.
	 */
	@Override
	public void print(Context context, Map params, Handler overHandler) {
		throw new NotSupportException();
	}
	
}
