/*
 * Returns the relative action path used for the receive delete request; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class ReceiveDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "receiveDelete.action";
	}

}
