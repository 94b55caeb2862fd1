/*
 * Gives the purchase in valid operation its server action path through ValidOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class PurchaseInValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "purchaseInValid.action";
	}

}
