/*
 * Supplies the receive print path, but printing is not available: print throws NotSupportException
 * before it uses its context, parameters or handler.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class ReceivePrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "receivePrint.action";
	}

	/**
	 * The overHandler is never messaged, because the call always ends in an exception.
	 */
	@Override
	public void print(Context context, Map param, Handler overHandler) {
		throw new NotSupportException();
	}

}
