/*
 * Gives the path for fetching a new document code; it reuses the receive add action with
 * findNewDocode after the '!'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class ReceiveFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "receiveAdd!findNewDocode.action";
	}

}
