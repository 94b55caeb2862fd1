/*
 * Print operator that returns the innerParTranPrint.action URL but cannot print on the device
 * itself.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class InnerParTranPrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "innerParTranPrint.action";
	}

	/**
	 * Always throws NotSupportException before using context, params or overHandler, so nothing is
	 * ever posted to overHandler from here.
	 */
	@Override
	public void print(Context context, Map params, Handler overHandler) {
		throw new NotSupportException();
	}

}
