package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchasePlan.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class PurchasePlanEdit extends EditOperator {
	@Override
	public String getUrl() {
		return "purchasePlanEdit.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}
}
