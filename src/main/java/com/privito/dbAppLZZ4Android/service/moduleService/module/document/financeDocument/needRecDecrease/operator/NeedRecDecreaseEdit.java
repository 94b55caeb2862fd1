/*
 * Supplies the edit URL for this document type and refuses activity lookups by throwing.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class NeedRecDecreaseEdit extends EditOperator {

	public String getUrl() {
		return "needRecDecreaseEdit.action";
	}

	/**
	 * Every call throws NotSupportException, so no activity class is ever returned for editing,
	 * and callers must handle the exception.
	 */
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}
	
}
