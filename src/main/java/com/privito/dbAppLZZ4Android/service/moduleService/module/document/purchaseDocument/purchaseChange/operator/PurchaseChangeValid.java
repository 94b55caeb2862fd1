/*
 * Gives the purchase change valid operation its server action path, purchaseChangeValid.action,
 * through ValidOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class PurchaseChangeValid implements ValidOperator {

    @Override
    public String getUrl() {
        return "purchaseChangeValid.action";
    }

}
