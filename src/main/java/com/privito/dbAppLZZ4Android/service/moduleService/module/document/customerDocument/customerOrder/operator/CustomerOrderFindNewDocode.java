/*
 * Gives the server path for fetching a new document code, which targets the add action name with a
 * findNewDocode suffix.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CustomerOrderFindNewDocode implements FindNewDocodeOperator {
	@Override
	public String getUrl() {
		return "customerOrderAdd!findNewDocode.action";
	}
}
