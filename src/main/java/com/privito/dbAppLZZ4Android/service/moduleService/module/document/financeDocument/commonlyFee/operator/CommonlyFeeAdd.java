/*
 * Add operator that gives the relative server path 'commonlyFeeAdd.action' through getUrl but
 * offers no screen, because getActivity throws on every call.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

/**
 * 杂费凭证新增操作
 */
public class CommonlyFeeAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeAdd.action";
	}

	/**
	 * Neither the type parameter nor the context is used; each call ends in NotSupportException.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
