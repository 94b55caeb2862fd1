/*
 * Add operator for cash fee documents: getUrl gives the relative action name cashFeeAdd.action,
 * and getActivity names CashFeeActivity as the screen to open.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.CashFeeActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class CashFeeAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "cashFeeAdd.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CashFeeActivity.class;
	}

}
