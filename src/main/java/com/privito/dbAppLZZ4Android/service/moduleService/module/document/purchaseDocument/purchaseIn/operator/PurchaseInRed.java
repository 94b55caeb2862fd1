/*
 * Gives the purchase in red operation its server action path through RedOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class PurchaseInRed implements RedOperator {

	@Override
	public String getUrl() {
		return "purchaseInRed.action";
	}

}
