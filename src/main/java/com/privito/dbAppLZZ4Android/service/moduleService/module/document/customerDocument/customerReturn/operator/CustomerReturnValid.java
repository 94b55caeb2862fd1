/*
 * Supplies only the server action URL for the valid operation on a customer return, with no
 * screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CustomerReturnValid implements ValidOperator {

    @Override
    public String getUrl() {
        return "customerReturnValid.action";
    }
}
