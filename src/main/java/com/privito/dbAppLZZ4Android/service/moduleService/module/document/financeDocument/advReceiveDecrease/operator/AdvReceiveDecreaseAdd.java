package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.AdvReceiveDecreaseActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class AdvReceiveDecreaseAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseAdd.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return AdvReceiveDecreaseActivity.class;
	}
}
