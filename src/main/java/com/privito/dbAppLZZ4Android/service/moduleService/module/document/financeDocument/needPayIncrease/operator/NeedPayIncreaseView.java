/*
 * Supplies the view URL for this document type and refuses activity lookups by throwing.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.ViewOperator;

public class NeedPayIncreaseView extends ViewOperator{

	public String getUrl() {
		return "needPayIncreaseView.action";
	}

	/**
	 * Every call throws NotSupportException, so no activity class is returned for viewing this
	 * document.
	 */
	public <T> Class<? extends Activity> getActivity(Context context) {
		throw new NotSupportException();
	}
	
}
