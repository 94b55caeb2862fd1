/*
 * Red operator for purchase returns; its only behavior is returning the relative action name
 * below.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class PurchaseReturnRed implements RedOperator {
    @Override
    public String getUrl() {
        return "purchaseReturnRed.action";
    }
}
