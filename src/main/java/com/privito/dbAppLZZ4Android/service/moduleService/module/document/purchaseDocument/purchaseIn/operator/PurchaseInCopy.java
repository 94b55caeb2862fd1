/*
 * Gives the purchase in copy operation its server action path through CopyOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class PurchaseInCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "purchaseInCopy.action";
	}
	
}
