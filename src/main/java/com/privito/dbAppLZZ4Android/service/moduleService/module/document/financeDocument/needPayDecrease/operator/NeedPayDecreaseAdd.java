/*
 * Add operator that returns 'needPayDecreaseAdd.action' as its server path and offers no Activity,
 * because getActivity throws on every call.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

/**
 * 应付存出凭证新增操作
 */
public class NeedPayDecreaseAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseAdd.action";
	}

	/**
	 * The context and type parameter are not read; each call ends in NotSupportException.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
