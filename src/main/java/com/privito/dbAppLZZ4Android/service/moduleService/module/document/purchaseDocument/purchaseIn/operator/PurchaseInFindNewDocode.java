/*
 * Sends the findNewDocode operation to a method of purchaseInAdd, the action that PurchaseInAdd
 * also uses.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class PurchaseInFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "purchaseInAdd!findNewDocode.action";
	}

}
