package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.AdvReceiveActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class AdvReceiveAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "advReceiveAdd.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return AdvReceiveActivity.class;
	}
}
