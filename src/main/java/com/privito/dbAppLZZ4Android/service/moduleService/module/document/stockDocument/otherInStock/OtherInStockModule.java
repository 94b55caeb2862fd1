/*
 * Sets up the other-in-stock document module by creating one object of each of the ten operator
 * classes in the sibling operator package. Each object is passed to the inherited addOperator
 * under the OperatorEnum constant of the same name. Every operator class overrides getUrl to give
 * a relative server action path. The add, edit and view operators also override getActivity, and
 * the print operator overrides print; all four of those methods throw NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.stockDocument.otherInStock.operator.OtherInStockView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 其他入库单 模块
 */
public class OtherInStockModule extends AbstractModule {
	/**
	 * Each new module instance builds its own fresh set of operator objects. Nothing here is
	 * static or shared with the other-out-stock module.
	 */
	public OtherInStockModule(){
		//init operator
		this.addOperator(OperatorEnum.add, new OtherInStockAdd());
		this.addOperator(OperatorEnum.copy, new OtherInStockCopy());
		this.addOperator(OperatorEnum.delete, new OtherInStockDelete());
		this.addOperator(OperatorEnum.edit, new OtherInStockEdit());
		// This operator's print method always throws, so only its getUrl value is usable through
		// this key.
		this.addOperator(OperatorEnum.print, new OtherInStockPrint());
		this.addOperator(OperatorEnum.red, new OtherInStockRed());
		this.addOperator(OperatorEnum.valid, new OtherInStockValid());
		this.addOperator(OperatorEnum.view, new OtherInStockView());
		// findNewDocode and forcePass reuse the otherInStockAdd action name with a '!' suffix
		// instead of having an action name of their own.
		this.addOperator(OperatorEnum.findNewDocode, new OtherInStockFindNewDocode());
		this.addOperator(OperatorEnum.forcePass, new OtherInStockForcePass());
	}
}
