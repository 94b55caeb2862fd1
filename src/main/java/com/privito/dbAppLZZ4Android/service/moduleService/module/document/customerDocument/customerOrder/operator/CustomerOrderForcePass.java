/*
 * Gives the force-pass action path, which is a suffix on the add action name, as findNewDocode is.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CustomerOrderForcePass implements ForcePassOperator {
	@Override
	public String getUrl() {
		return "customerOrderAdd!forcePass.action";
	}

}
