/*
 * Add operator for other-out-stock documents: it gives the server add action path and refuses to
 * name a local screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

/**
 * 其他出库单单据录入 操作
 */
public class OtherOutStockAdd extends AddOperator {
	/**
	 * Throws NotSupportException for any context and never returns an activity class.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

	@Override
	public String getUrl() {
		return "otherOutStockAdd.action";
	}
}
