package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.AdvReceiveDecreaseActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class AdvReceiveDecreaseEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "advReceiveDecreaseEdit.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return AdvReceiveDecreaseActivity.class;
	}
}
