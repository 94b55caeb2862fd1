/*
 * Find-new-docode operator for purchase returns; its URL is the purchaseReturnAdd action name with
 * findNewDocode after an exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class PurchaseReturnFindNewDocode implements FindNewDocodeOperator {
    @Override
    public String getUrl() {
        return "purchaseReturnAdd!findNewDocode.action";
    }
}
