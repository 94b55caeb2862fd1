/*
 * Builds the operator set for the purchase return document: the constructor creates one operator
 * object per action and passes each to the inherited addOperator, keyed by an OperatorEnum
 * constant. Each operator supplies a relative server action name through getUrl. The add, edit and
 * view operators throw NotSupportException instead of naming an Android activity, and the print
 * operator throws it instead of printing. The find-new-docode and force-pass operators reuse the
 * add action's name, followed by an exclamation mark and their own word.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.purchaseDocument.purchaseReturn.operator.PurchaseReturnView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class PurchaseReturnModule extends AbstractModule {
    /**
     * Registers ten operators, one for each OperatorEnum key listed; any other key is not
     * registered by this constructor.
     */
    public PurchaseReturnModule() {
        addOperator(OperatorEnum.add, new PurchaseReturnAdd());
		addOperator(OperatorEnum.copy, new PurchaseReturnCopy());
		addOperator(OperatorEnum.delete, new PurchaseReturnDelete());
		addOperator(OperatorEnum.edit, new PurchaseReturnEdit());
		addOperator(OperatorEnum.print, new PurchaseReturnPrint());
		addOperator(OperatorEnum.red, new PurchaseReturnRed());
		addOperator(OperatorEnum.valid, new PurchaseReturnValid());
		addOperator(OperatorEnum.view, new PurchaseReturnView());
		addOperator(OperatorEnum.findNewDocode, new PurchaseReturnFindNewDocode());
		addOperator(OperatorEnum.forcePass, new PurchaseReturnForcePass());
    }
}
