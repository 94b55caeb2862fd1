/*
 * Supplies the view operation: the server path for reading a record and the activity that displays
 * it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.CashBankActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

public class CashBankView extends ViewOperator {

	@Override
	public String getUrl() {
		return "cashBankView.action";
	}

	/**
	 * Ignores the context and returns CashBankActivity, the same screen used for add and edit.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CashBankActivity.class;
	}

}
