package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.moveSku.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class MoveSkuAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "moveSkuAdd.action";
	}

	@SuppressWarnings("unchecked")
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
