/*
 * Sets up the other-out-stock document module by creating one object of each of the ten operator
 * classes in the sibling operator package. Each object is passed to the inherited addOperator
 * under the OperatorEnum constant of the same name. Every operator class overrides getUrl to give
 * a relative server action path that begins with otherOutStock. The add, edit and view operators
 * also override getActivity, and the print operator overrides print; all four of those methods
 * throw NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherOutStock.operator.OtherOutStockView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 其他出库单 模块
 */
public class OtherOutStockModule extends AbstractModule {
	/**
	 * Each new module instance builds its own fresh set of operator objects. Nothing here is
	 * static or shared with the other-in-stock module.
	 */
	public OtherOutStockModule(){
		//init operator
		this.addOperator(OperatorEnum.add, new OtherOutStockAdd());
		this.addOperator(OperatorEnum.copy, new OtherOutStockCopy());
		this.addOperator(OperatorEnum.delete, new OtherOutStockDelete());
		this.addOperator(OperatorEnum.edit, new OtherOutStockEdit());
		// This operator's print method always throws, so only its getUrl value is usable through
		// this key.
		this.addOperator(OperatorEnum.print, new OtherOutStockPrint());
		this.addOperator(OperatorEnum.red, new OtherOutStockRed());
		this.addOperator(OperatorEnum.valid, new OtherOutStockValid());
		this.addOperator(OperatorEnum.view, new OtherOutStockView());
		// findNewDocode and forcePass reuse the otherOutStockAdd action name with a '!' suffix
		// instead of having an action name of their own.
		this.addOperator(OperatorEnum.findNewDocode, new OtherOutStockFindNewDocode());
		this.addOperator(OperatorEnum.forcePass, new OtherOutStockForcePass());
	}
}
