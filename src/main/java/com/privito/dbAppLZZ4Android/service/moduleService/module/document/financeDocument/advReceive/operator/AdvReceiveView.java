package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.AdvReceiveActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

public class AdvReceiveView extends ViewOperator {

	@Override
	public String getUrl() {
		return "advReceiveView.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return AdvReceiveActivity.class;
	}

}
