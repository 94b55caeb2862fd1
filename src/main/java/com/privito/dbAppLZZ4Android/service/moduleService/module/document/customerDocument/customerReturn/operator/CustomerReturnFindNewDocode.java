/*
 * Gives the URL used to fetch a new docode, addressed under the add action's path rather than an
 * action of its own.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CustomerReturnFindNewDocode implements FindNewDocodeOperator {

    @Override
    public String getUrl() {
        return "customerReturnAdd!findNewDocode.action";
    }
}
