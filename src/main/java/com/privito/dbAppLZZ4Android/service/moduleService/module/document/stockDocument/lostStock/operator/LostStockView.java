package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.lostStock.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

public class LostStockView extends ViewOperator {

	@Override
	public String getUrl() {
		return "lostStockView.action";
	}

	@SuppressWarnings("unchecked")
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
