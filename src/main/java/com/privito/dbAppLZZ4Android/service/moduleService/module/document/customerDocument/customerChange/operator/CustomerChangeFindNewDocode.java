/*
 * Gives the URL for fetching a new document number. The findNewDocode method of the add action
 * serves it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

/**
 * 销售往来单获得新单号
 */
public class CustomerChangeFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "customerChangeAdd!findNewDocode.action";
	}

}
