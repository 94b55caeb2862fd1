/*
 * Supplies the create step for a sales exchange document. getUrl names the server action
 * customerChangeAdd.action, and getActivity returns CustomerChangeActivity as the screen the add
 * flow opens.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import android.app.Activity;
import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerChangeActivity;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;

public class CustomerChangeAdd extends AddOperator {

	@Override
	public String getUrl() {
		return "customerChangeAdd.action";
	}

	@Override
	public <T> Class<? extends Activity> getActivity(Context context) {
		return CustomerChangeActivity.class;
	}

}
