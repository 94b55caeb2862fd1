/*
 * View operator giving the server path 'needPayDecreaseView.action' while refusing to name an
 * Activity, since getActivity throws each time.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

/**
 * 应付存出凭证查看操作
 */
public class NeedPayDecreaseView extends ViewOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseView.action";
	}

	/**
	 * Neither the context nor the type parameter is used; callers always get NotSupportException.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
