/*
 * Sends the findNewDocode operation to a method of purchaseChangeAdd, the action that
 * PurchaseChangeAdd also uses.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class PurchaseChangeFindNewDocode implements FindNewDocodeOperator {

    @Override
    public String getUrl() {
	return "purchaseChangeAdd!findNewDocode.action";
    }

}
