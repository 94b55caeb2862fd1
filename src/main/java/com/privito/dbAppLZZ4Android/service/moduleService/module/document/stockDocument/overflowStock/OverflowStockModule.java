/*
 * Builds the operator set for the overflow stock document: the constructor pairs ten OperatorEnum
 * keys with one operator object each and hands every pair to the inherited addOperator. Every
 * operator supplies an endpoint path through getUrl. Add, Edit and View also inherit the
 * activity-launch helpers, and Print adds a print method. The enum constants forceOver, enable and
 * stop are not passed here.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.overflowStock.operator.OverflowStockView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class OverflowStockModule extends AbstractModule {
	
	/**
	 * One instance of each operator is created per module. Launching a screen through the add,
	 * edit or view operators throws NotSupportException, since those classes throw from
	 * getActivity. The print operator throws from print. The remaining entries carry only a URL.
	 */
	public OverflowStockModule() {
		addOperator(OperatorEnum.add, new OverflowStockAdd());
		addOperator(OperatorEnum.copy, new OverflowStockCopy());
		addOperator(OperatorEnum.delete, new OverflowStockDelete());
		addOperator(OperatorEnum.edit, new OverflowStockEdit());
		addOperator(OperatorEnum.print, new OverflowStockPrint());
		addOperator(OperatorEnum.red, new OverflowStockRed());
		addOperator(OperatorEnum.valid, new OverflowStockValid());
		addOperator(OperatorEnum.view, new OverflowStockView());
		addOperator(OperatorEnum.findNewDocode, new OverflowStockFindNewDocode());
		addOperator(OperatorEnum.forcePass, new OverflowStockForcePass());
	}
}
