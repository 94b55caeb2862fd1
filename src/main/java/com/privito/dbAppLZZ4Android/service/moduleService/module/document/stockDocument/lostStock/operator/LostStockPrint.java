package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class LostStockPrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "lostStockPrint.action";
	}

	@SuppressWarnings("unchecked")
	public void print(Context context, Map params, Handler overHandler) {
		throw new NotSupportException();
	}

}
