/*
 * Returns the relative action path used for the receive copy request; holds no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class ReceiveCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "receiveCopy.action";
	}

}
