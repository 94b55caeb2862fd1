/*
 * View operator for cash fee documents: getUrl returns cashFeeView.action, and getActivity returns
 * CashFeeActivity for any Context, the screen shared with add and edit.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.CashFeeActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

public class CashFeeView extends ViewOperator {

	@Override
	public String getUrl() {
		return "cashFeeView.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CashFeeActivity.class;
	}

}
