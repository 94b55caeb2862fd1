/*
 * Builds the operation table for purchase change documents. The constructor creates one new
 * operator object for each OperatorEnum key and passes each key and operator pair to addOperator,
 * which it inherits from AbstractModule. Each operator in the sibling operator package mostly
 * supplies the server action path for its operation. Some of them also override getActivity or
 * print so that those calls throw NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseChange.operator.PurchaseChangeView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 采购变动单模块
 */
public class PurchaseChangeModule extends AbstractModule {

    /**
     * All ten operators are created here, once for each module instance, when the module is
     * constructed. Each key is used once in this constructor, so no key is registered twice.
     */
    public PurchaseChangeModule() {
        this.addOperator(OperatorEnum.add, new PurchaseChangeAdd());
        this.addOperator(OperatorEnum.copy, new PurchaseChangeCopy());
        this.addOperator(OperatorEnum.delete, new PurchaseChangeDelete());
        this.addOperator(OperatorEnum.edit, new PurchaseChangeEdit());
        this.addOperator(OperatorEnum.print, new PurchaseChangePrint());
        this.addOperator(OperatorEnum.red, new PurchaseChangeRed());
        this.addOperator(OperatorEnum.valid, new PurchaseChangeValid());
        this.addOperator(OperatorEnum.view, new PurchaseChangeView());

        // The findNewDocode and forcePass operators do not have their own action names. Their URLs
        // call methods on purchaseChangeAdd with a "!" suffix, so they use the same action as the
        // add operator.
        this.addOperator(OperatorEnum.findNewDocode, new PurchaseChangeFindNewDocode());
        this.addOperator(OperatorEnum.forcePass, new PurchaseChangeForcePass());
    }
}
