/*
 * Force-pass operator for purchase returns; its URL is the purchaseReturnAdd action name with
 * forcePass after an exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class PurchaseReturnForcePass implements ForcePassOperator {
    @Override
    public String getUrl() {
        return "purchaseReturnAdd!forcePass.action";
    }
}
