/*
 * Print operator for the need-rec-increase document: getUrl gives the print action string, while
 * local printing is not offered.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class NeedRecIncreasePrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "needRecIncreasePrint.action";
	}

	@Override
	public void print(Context context, Map map, Handler overHandler) {
		// Any call fails with NotSupportException before context, map or overHandler are read, so
		// the handler is never sent a message.
		throw new NotSupportException();
	}

}
