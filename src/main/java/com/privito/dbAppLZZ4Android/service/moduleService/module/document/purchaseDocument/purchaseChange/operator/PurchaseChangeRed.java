/*
 * Gives the purchase change red operation its server action path, purchaseChangeRed.action,
 * through RedOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class PurchaseChangeRed implements RedOperator {

    @Override
    public String getUrl() {
        return "purchaseChangeRed.action";
    }

}
