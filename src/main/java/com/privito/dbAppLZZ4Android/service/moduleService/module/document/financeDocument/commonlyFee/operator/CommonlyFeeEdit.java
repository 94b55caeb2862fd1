/*
 * Edit operator pairing the server path 'commonlyFeeEdit.action' with a getActivity that refuses,
 * so no device screen is offered for editing.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

/**
 * 杂费凭证编辑操作
 */
public class CommonlyFeeEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "commonlyFeeEdit.action";
	}

	/**
	 * The context and type parameter are ignored; every call throws NotSupportException, which
	 * callers must expect.
	 */
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}

}
