/*
 * Delete operator for cost changes; its only behavior is returning the relative action name below.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CostChangeDelete implements DeleteOperator {
    @Override
    public String getUrl() {
        return "costChangeDelete.action";
    }
}
