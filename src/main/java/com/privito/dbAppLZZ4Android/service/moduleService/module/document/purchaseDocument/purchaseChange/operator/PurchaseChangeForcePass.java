/*
 * Sends the forcePass operation to a method of the purchaseChangeAdd action, not to an action of
 * its own.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class PurchaseChangeForcePass implements ForcePassOperator {

    @Override
    public String getUrl() {
	return "purchaseChangeAdd!forcePass.action";
    }

}
