/*
 * Supplies the edit step for a sales exchange document. getUrl names customerChangeEdit.action,
 * and getActivity returns CustomerChangeActivity, the same screen the add and view operators
 * return.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerChangeActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.EditOperator;

public class CustomerChangeEdit extends EditOperator {

	@Override
	public String getUrl() {
		return "customerChangeEdit.action";
	}
	
	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CustomerChangeActivity.class;
	}

}
