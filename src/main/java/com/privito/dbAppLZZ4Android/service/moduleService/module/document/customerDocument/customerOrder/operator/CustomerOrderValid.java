/*
 * Defines the valid operation for customer orders. Its only behaviour is the server action path
 * returned by getUrl.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CustomerOrderValid implements ValidOperator {
	@Override
	public String getUrl() {
		return "customerOrderValid.action";
	}
}
