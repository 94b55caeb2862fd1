/*
 * Gives the forcePass URL, which, like findNewDocode, is addressed under the customerReturnAdd
 * action's path.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CustomerReturnForcePass implements ForcePassOperator {

    @Override
    public String getUrl() {
        return "customerReturnAdd!forcePass.action";
    }
}
