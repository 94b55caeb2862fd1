/*
 * Holds the print URL for this document type and refuses local print requests.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class NeedPayIncreasePrint implements PrintOperator {

	public String getUrl() {
		return "needPayIncreasePrint.action";
	}

	/**
	 * Throws NotSupportException on every call, so params are never read and overHandler is never
	 * signalled; callers waiting on the handler must handle the exception instead.
	 */
	public void print(Context context, Map params, Handler overHandler) {
		throw new NotSupportException();
	}
	
}
