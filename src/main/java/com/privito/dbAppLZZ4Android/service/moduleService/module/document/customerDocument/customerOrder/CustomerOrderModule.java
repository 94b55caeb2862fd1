/*
 * Builds the customer order module. Its constructor pairs each OperatorEnum key with one operator
 * object from the operator package and passes every pair to addOperator inherited from
 * AbstractModule. Each operator reports a server action path through getUrl, and the add, edit and
 * view operators also name the activity to open. Ten keys are registered, each with its own
 * operator, and the module holds no other state of its own.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderForceOver;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerOrder.operator.CustomerOrderView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class CustomerOrderModule extends AbstractModule {
	/**
	 * All registration happens once, at construction. A new customer order operation therefore
	 * needs both its operator class and a line here with a matching OperatorEnum key.
	 */
	public CustomerOrderModule() {
		addOperator(OperatorEnum.add, new CustomerOrderAdd());
		addOperator(OperatorEnum.copy, new CustomerOrderCopy());
		addOperator(OperatorEnum.delete, new CustomerOrderDelete());
		addOperator(OperatorEnum.edit, new CustomerOrderEdit());
		addOperator(OperatorEnum.forceOver, new CustomerOrderForceOver());
		addOperator(OperatorEnum.print, new CustomerOrderPrint());
		addOperator(OperatorEnum.valid, new CustomerOrderValid());
		addOperator(OperatorEnum.view, new CustomerOrderView());
		// findNewDocode and forcePass come after the eight core operations, and their URLs reuse
		// the add action name.
		addOperator(OperatorEnum.findNewDocode, new CustomerOrderFindNewDocode());
		addOperator(OperatorEnum.forcePass, new CustomerOrderForcePass());
	}
}
