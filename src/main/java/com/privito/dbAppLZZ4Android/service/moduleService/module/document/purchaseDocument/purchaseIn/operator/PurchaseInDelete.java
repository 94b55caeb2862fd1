/*
 * Gives the purchase in delete operation its server action path, purchaseInDelete.action, through
 * DeleteOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class PurchaseInDelete implements DeleteOperator {

    @Override
    public String getUrl() {
        return "purchaseInDelete.action";
    }

}
