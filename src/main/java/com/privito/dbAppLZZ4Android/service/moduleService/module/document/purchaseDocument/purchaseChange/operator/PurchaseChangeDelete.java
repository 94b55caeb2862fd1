/*
 * Gives the purchase change delete operation its server action path, purchaseChangeDelete.action,
 * through DeleteOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class PurchaseChangeDelete implements DeleteOperator {

    @Override
    public String getUrl() {
        return "purchaseChangeDelete.action";
    }
}
