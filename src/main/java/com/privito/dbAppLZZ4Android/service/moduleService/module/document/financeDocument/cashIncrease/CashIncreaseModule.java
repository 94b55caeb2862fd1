/*
 * Builds the operator set for the cash increase document: the constructor pairs ten OperatorEnum
 * keys with new cash increase operator objects through addOperator, inherited from AbstractModule.
 * Every operator supplies a relative action name ending in .action. Unlike the cash fee module,
 * the add, edit and view operators here name no screen: their getActivity throws
 * NotSupportException. Print also throws.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashIncrease.operator.CashIncreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * Declares no fields or methods of its own, so its behaviour beyond AbstractModule comes only from
 * the constructor's registrations.
 */
public class CashIncreaseModule extends AbstractModule {

	/**
	 * Registers the same ten keys as CashFeeModule, with fresh instances on each construction. The
	 * add, edit, view and print entries still resolve to objects whose getUrl works, but calling
	 * getActivity or print on them throws.
	 */
	public CashIncreaseModule() {
		addOperator(OperatorEnum.add, new CashIncreaseAdd());
		addOperator(OperatorEnum.copy, new CashIncreaseCopy());
		addOperator(OperatorEnum.delete, new CashIncreaseDelete());
		addOperator(OperatorEnum.edit, new CashIncreaseEdit());
		addOperator(OperatorEnum.print, new CashIncreasePrint());
		addOperator(OperatorEnum.red, new CashIncreaseRed());
		addOperator(OperatorEnum.valid, new CashIncreaseValid());
		addOperator(OperatorEnum.view, new CashIncreaseView());
		addOperator(OperatorEnum.findNewDocode, new CashIncreaseFindNewDocode());
		addOperator(OperatorEnum.forcePass, new CashIncreaseForcePass());
	}
	
}
