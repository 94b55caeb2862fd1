/*
 * Defines the customer return (销售退货单) document module by pairing each OperatorEnum action with an
 * operator object that supplies its server URL and, for add, edit and view, the screen to open.
 * All wiring happens in the constructor, which registers ten operators, one per action key.
 * CustomerReturnPrint later looks up this module's view operator through ModuleFactory under the
 * key "customerReturn" to fetch the document it prints.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerReturn.operator.CustomerReturnView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 销售退货单
 */
public class CustomerReturnModule extends AbstractModule {

    /**
     * Each call pairs one OperatorEnum key with a new operator instance; none of the operator
     * classes declares a field, so they hold only constant URLs and activity classes.
     */
    public CustomerReturnModule() {
        addOperator(OperatorEnum.add, new CustomerReturnAdd());
        addOperator(OperatorEnum.copy, new CustomerReturnCopy());
        addOperator(OperatorEnum.delete, new CustomerReturnDelete());
        addOperator(OperatorEnum.edit, new CustomerReturnEdit());
        addOperator(OperatorEnum.print, new CustomerReturnPrint());
        addOperator(OperatorEnum.red, new CustomerReturnRed());
        addOperator(OperatorEnum.valid, new CustomerReturnValid());
        addOperator(OperatorEnum.view, new CustomerReturnView());
        // findNewDocode and forcePass have operators of their own, but their URLs are addressed
        // under the customerReturnAdd action's path.
        addOperator(OperatorEnum.findNewDocode, new CustomerReturnFindNewDocode());
        addOperator(OperatorEnum.forcePass, new CustomerReturnForcePass());
    }
}
