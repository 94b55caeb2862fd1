/*
 * Valid operator for cost changes; its only behavior is returning the relative action name below.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CostChangeValid implements ValidOperator {
    @Override
    public String getUrl() {
        return "costChangeValid.action";
    }
}
