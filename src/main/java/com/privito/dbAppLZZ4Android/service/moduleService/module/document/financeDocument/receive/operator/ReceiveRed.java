/*
 * Returns the relative action path used for the receive red request; holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class ReceiveRed implements RedOperator {

	@Override
	public String getUrl() {
		return "receiveRed.action";
	}

}
