/*
 * Supplies only the server action URL for deleting a customer return, with no screen attached.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CustomerReturnDelete implements DeleteOperator {

    @Override
    public String getUrl() {
        return "customerReturnDelete.action";
    }
}
