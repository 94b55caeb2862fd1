/*
 * Supplies only the server action URL for copying a customer return; no screen is tied to it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CustomerReturnCopy implements CopyOperator {

    @Override
    public String getUrl() {
        return "customerReturnCopy.action";
    }
}
