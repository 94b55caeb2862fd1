/*
 * Builds the module for the other-income finance document. It mirrors the need-rec-increase
 * module: the constructor pairs ten OperatorEnum keys with fresh operators through the inherited
 * addOperator. Each operator returns a fixed ".action" string from getUrl, and only the action
 * names differ. Here too the add, edit and view operators refuse getActivity and the print
 * operator refuses print, each by throwing NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.otherIncome.operator.OtherIncomeView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class OtherIncomeModule extends AbstractModule {

	/**
	 * Each module instance gets its own ten new operator objects, so no operator object is shared
	 * with any other module.
	 */
	public OtherIncomeModule() {
		addOperator(OperatorEnum.add, new OtherIncomeAdd());
		addOperator(OperatorEnum.copy, new OtherIncomeCopy());
		addOperator(OperatorEnum.delete, new OtherIncomeDelete());
		addOperator(OperatorEnum.edit, new OtherIncomeEdit());
		addOperator(OperatorEnum.print, new OtherIncomePrint());
		addOperator(OperatorEnum.red, new OtherIncomeRed());
		addOperator(OperatorEnum.valid, new OtherIncomeValid());
		addOperator(OperatorEnum.view, new OtherIncomeView());
		// These two operators build their URLs from the add action's name plus a method after "!",
		// not from names of their own.
		addOperator(OperatorEnum.findNewDocode, new OtherIncomeFindNewDocode());
		addOperator(OperatorEnum.forcePass, new OtherIncomeForcePass());

	}
}
