/*
 * Print operator for purchase returns that names a server print action but does no local printing.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator;

import android.content.Context;
import android.os.Handler;

import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.PrintOperator;

import java.util.Map;

public class PurchaseReturnPrint implements PrintOperator {
    @Override
    public String getUrl() {
        return "purchaseReturnPrint.action";
    }

    /**
     * Any call throws NotSupportException, whatever the context, info map or handler, so
     * overHandler is never used.
     */
    @Override
    public void print(Context context, Map info, Handler overHandler) {
        throw new NotSupportException();
    }
}
