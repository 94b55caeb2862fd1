/*
 * View operator giving the server path 'commonlyFeeView.action' while declining to name an
 * Activity, since getActivity throws on each call.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

/**
 * 杂费凭证查看操作
 */
public class CommonlyFeeView extends ViewOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeView.action";
	}

	/**
	 * The context argument and type parameter go unused; callers always get NotSupportException
	 * here.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
