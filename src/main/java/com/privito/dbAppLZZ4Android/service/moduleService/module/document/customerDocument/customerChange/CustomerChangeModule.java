/*
 * Builds the action table for the sales exchange document (销售往来单). The constructor pairs
 * OperatorEnum actions with CustomerChange operator objects through AbstractModule.addOperator.
 * Each operator's getUrl names the server action for that step. The add, edit and view operators
 * also return CustomerChangeActivity as the screen to open. Callers look an operator up by action,
 * as CustomerChangePrint does when it asks ModuleFactory for the view operator under the key
 * "customerChange" with the class CustomerChangeView.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator.CustomerChangeView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 销售往来单
 *
 */
public class CustomerChangeModule extends AbstractModule{
	public CustomerChangeModule(){
		super();
		// Ten actions are registered here, each bound to its own new operator instance. The add,
		// edit and view operators all return CustomerChangeActivity, so creating, editing and
		// viewing a document open the same screen.
		addOperator(OperatorEnum.add,new CustomerChangeAdd());
		addOperator(OperatorEnum.copy,new CustomerChangeCopy());
		addOperator(OperatorEnum.delete,new CustomerChangeDelete());
		addOperator(OperatorEnum.edit,new CustomerChangeEdit());

		addOperator(OperatorEnum.print,new CustomerChangePrint());
		addOperator(OperatorEnum.red,new CustomerChangeRed());
		addOperator(OperatorEnum.valid,new CustomerChangeValid());
		addOperator(OperatorEnum.view,new CustomerChangeView());
		// findNewDocode and forcePass have no actions of their own. Their URLs call methods on the
		// add action, as customerChangeAdd!findNewDocode.action and
		// customerChangeAdd!forcePass.action.
		addOperator(OperatorEnum.findNewDocode,new CustomerChangeFindNewDocode());
		addOperator(OperatorEnum.forcePass,new CustomerChangeForcePass());
	}
}
