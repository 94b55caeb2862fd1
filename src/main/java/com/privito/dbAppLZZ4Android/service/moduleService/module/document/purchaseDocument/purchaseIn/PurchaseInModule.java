/*
 * Builds the operation table for purchase in documents. The constructor creates one new operator
 * object for each OperatorEnum key and passes each pair to addOperator, which it inherits from
 * AbstractModule. The operators mainly return server action paths. The add, edit and view
 * operators throw NotSupportException when asked for an Activity, and the print operator throws it
 * when asked to print.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseIn.operator.PurchaseInView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 采购入库单模块
 */
public class PurchaseInModule extends AbstractModule {

    /**
     * The ten registrations match PurchaseChangeModule one for one, with purchaseIn action names.
     * A change to the set of operations here usually needs the same change there.
     */
    public PurchaseInModule() {
        this.addOperator(OperatorEnum.add, new PurchaseInAdd());
        this.addOperator(OperatorEnum.copy, new PurchaseInCopy());
        this.addOperator(OperatorEnum.delete, new PurchaseInDelete());
        this.addOperator(OperatorEnum.edit, new PurchaseInEdit());
        this.addOperator(OperatorEnum.print, new PurchaseInPrint());
        this.addOperator(OperatorEnum.red, new PurchaseInRed());
        this.addOperator(OperatorEnum.valid, new PurchaseInValid());
        this.addOperator(OperatorEnum.view, new PurchaseInView());

        // Both URLs target methods on the purchaseInAdd action: purchaseInAdd!findNewDocode.action
        // and purchaseInAdd!forcePass.action.
        this.addOperator(OperatorEnum.findNewDocode, new PurchaseInFindNewDocode());
        this.addOperator(OperatorEnum.forcePass, new PurchaseInForcePass());
    }
}
