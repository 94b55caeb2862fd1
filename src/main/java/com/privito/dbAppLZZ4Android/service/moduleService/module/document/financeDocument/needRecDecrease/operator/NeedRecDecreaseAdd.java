/*
 * Supplies the add URL for this document type and refuses activity lookups by throwing.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class NeedRecDecreaseAdd extends AddOperator{

	public String getUrl() {
		return "needRecDecreaseAdd.action";
	}

	/**
	 * Every call throws NotSupportException, so callers receive no activity class for adding and
	 * must handle the exception.
	 */
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}
	
}
