/*
 * Gives the purchase change copy operation its server action path, purchaseChangeCopy.action,
 * through CopyOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class PurchaseChangeCopy implements CopyOperator {

    @Override
    public String getUrl() {
        return "purchaseChangeCopy.action";
    }

}
