/*
 * Ties the customer sale document to its ten operations. The constructor creates one operator
 * object for each OperatorEnum key: add, copy, delete, edit, print, red, valid, view,
 * findNewDocode and forcePass. It hands each pair to addOperator, which is inherited from
 * AbstractModule.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSalePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator.CustomerSaleView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class CustomerSaleModule extends AbstractModule {

	public CustomerSaleModule() {

		// All ten pairings happen in the constructor, each with a fresh operator instance. Add,
		// edit and view also name CustomerSaleActivity as their screen; the other operators supply
		// only a server action name.
		addOperator(OperatorEnum.add, new CustomerSaleAdd());
		addOperator(OperatorEnum.copy, new CustomerSaleCopy());
		addOperator(OperatorEnum.delete, new CustomerSaleDelete());
		addOperator(OperatorEnum.edit, new CustomerSaleEdit());
		addOperator(OperatorEnum.print, new CustomerSalePrint());
		addOperator(OperatorEnum.red, new CustomerSaleRed());
		addOperator(OperatorEnum.valid, new CustomerSaleValid());
		addOperator(OperatorEnum.view, new CustomerSaleView());
		// The URLs of findNewDocode and forcePass are method paths on the customerSaleAdd action,
		// not actions of their own. They still get their own enum keys here.
		addOperator(OperatorEnum.findNewDocode, new CustomerSaleFindNewDocode());
		addOperator(OperatorEnum.forcePass, new CustomerSaleForcePass());
	}

}
