/*
 * Defines the delete operation for customer orders. Its only behaviour is the server action path
 * returned by getUrl.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CustomerOrderDelete implements DeleteOperator {
	@Override
	public String getUrl() {
		return "customerOrderDelete.action";
	}
}
