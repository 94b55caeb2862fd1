/*
 * Gives the force-pass path, which reuses the receive add action with forcePass after the '!'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class ReceiveForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "receiveAdd!forcePass.action";
	}

}
