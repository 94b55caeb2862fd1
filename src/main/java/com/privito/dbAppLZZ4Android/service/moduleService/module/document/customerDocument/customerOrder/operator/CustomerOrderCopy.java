/*
 * Defines the copy operation for customer orders. Its only behaviour is the server action path
 * returned by getUrl.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CustomerOrderCopy implements CopyOperator {
	@Override
	public String getUrl() {
		return "customerOrderCopy.action";
	}
}
