/*
 * View operator for other-in-stock documents: it gives the server view action path and refuses to
 * name a local screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

/**
 * 其他入库单单据浏览 操作
 */
public class OtherInStockView extends ViewOperator {
	/**
	 * Throws NotSupportException for any context and never returns an activity class.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

	@Override
	public String getUrl() {
		return "otherInStockView.action";
	}
}
