package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPaymentDecrease.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class AdvPaymentDecreasePrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "advPaymentDecreasePrint.action";
	}

	@Override
	public void print(Context context, Map param, Handler overHandler) {
		throw new NotSupportException();
	}

}
