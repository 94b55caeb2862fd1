/*
 * Sends the forcePass operation to a method of the purchaseInAdd action, not to an action of its
 * own.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class PurchaseInForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "purchaseInAdd!forcePass.action";
	}

}
