/*
 * Builds the operator set for the cash fee document: the constructor pairs ten OperatorEnum keys
 * with new cash fee operator objects through addOperator, inherited from AbstractModule. Each
 * operator supplies a relative action name ending in .action. The add, edit and view operators
 * also name CashFeeActivity as the screen they open.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashFee.operator.CashFeeView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * Declares no fields or methods of its own, so everything it adds beyond AbstractModule comes from
 * the registrations in the constructor.
 */
public class CashFeeModule extends AbstractModule {

	/**
	 * Each construction creates fresh operator instances, so two modules share none of them. Print
	 * is registered even though CashFeePrint.print throws, so a lookup still finds an object whose
	 * getUrl works.
	 */
	public CashFeeModule() {
		addOperator(OperatorEnum.add, new CashFeeAdd());
		addOperator(OperatorEnum.copy, new CashFeeCopy());
		addOperator(OperatorEnum.delete, new CashFeeDelete());
		addOperator(OperatorEnum.edit, new CashFeeEdit());
		addOperator(OperatorEnum.print, new CashFeePrint());
		addOperator(OperatorEnum.red, new CashFeeRed());
		addOperator(OperatorEnum.valid, new CashFeeValid());
		addOperator(OperatorEnum.view, new CashFeeView());
		addOperator(OperatorEnum.findNewDocode, new CashFeeFindNewDocode());
		addOperator(OperatorEnum.forcePass, new CashFeeForcePass());
	}

}
