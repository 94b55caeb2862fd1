/*
 * Supplies the receive edit action path and opens ReceiveActivity, the same screen that the add
 * and view operators return.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.ReceiveActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class ReceiveEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "receiveEdit.action";
	}

	/**
	 * Ignores the context, so the result is fixed.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return ReceiveActivity.class;
	}

}
