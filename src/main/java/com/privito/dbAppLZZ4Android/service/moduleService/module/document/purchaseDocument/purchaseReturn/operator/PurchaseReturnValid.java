/*
 * Valid operator for purchase returns; its only behavior is returning the relative action name
 * below.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class PurchaseReturnValid implements ValidOperator {
    @Override
    public String getUrl() {
        return "purchaseReturnValid.action";
    }
}
