/*
 * Returns the relative action path used for the receive valid request; the class holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class ReceiveValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "receiveValid.action";
	}

}
