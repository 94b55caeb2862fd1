/*
 * Edit operator combining the path 'needPayDecreaseEdit.action' with a getActivity that always
 * refuses, so editing opens no device screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

/**
 * 应付存出凭证编辑操作
 */
public class NeedPayDecreaseEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseEdit.action";
	}

	/**
	 * The context and type parameter are ignored; every call throws NotSupportException.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
