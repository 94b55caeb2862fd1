/*
 * Defines the force-over operation for customer orders. Its only behaviour is the server action
 * path returned by getUrl.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForceOverOperator;

public class CustomerOrderForceOver implements ForceOverOperator {
	@Override
	public String getUrl() {
		return "customerOrderForceOver.action";
	}
}
