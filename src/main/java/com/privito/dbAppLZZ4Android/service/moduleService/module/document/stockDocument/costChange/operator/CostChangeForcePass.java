/*
 * Force-pass operator for cost changes; its URL is the costChangeAdd action name with forcePass
 * after an exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CostChangeForcePass implements ForcePassOperator {
    @Override
    public String getUrl() {
        return "costChangeAdd!forcePass.action";
    }
}
