package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advPayment.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class AdvPaymentPrint implements PrintOperator {

	@Override
	public String getUrl() {
		return "advPaymentPrint.action";
	}

	@Override
	public void print(Context context, Map param, Handler overHandler) {
		throw new NotSupportException();
	}

}
