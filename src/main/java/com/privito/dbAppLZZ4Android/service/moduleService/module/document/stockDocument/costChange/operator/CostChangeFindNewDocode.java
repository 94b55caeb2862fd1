/*
 * Find-new-docode operator for cost changes; its URL is the costChangeAdd action name with
 * findNewDocode after an exclamation mark.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.costChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CostChangeFindNewDocode implements FindNewDocodeOperator {
    @Override
    public String getUrl() {
        return "costChangeAdd!findNewDocode.action";
    }
}
