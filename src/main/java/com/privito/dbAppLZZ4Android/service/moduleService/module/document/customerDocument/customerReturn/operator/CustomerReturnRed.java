/*
 * Supplies only the server action URL for the red operation on a customer return, with no screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class CustomerReturnRed implements RedOperator {

    @Override
    public String getUrl() {
        return "customerReturnRed.action";
    }
}
