/*
 * Builds the module for the need-rec-increase finance document by pairing each of ten OperatorEnum
 * keys with one operator object through the inherited addOperator call, all inside the
 * constructor. Every operator in the sibling operator package answers getUrl with a fixed action
 * string ending in ".action". The add, edit and view operators also throw NotSupportException from
 * getActivity, and the print operator throws it from print. How the pairs are stored and later
 * looked up is left to AbstractModule.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecIncrease.operator.NeedRecIncreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class NeedRecIncreaseModule extends AbstractModule {

	/**
	 * Each call creates a new operator, so every module instance holds its own set and no operator
	 * object is shared between modules.
	 */
	public NeedRecIncreaseModule() {
		addOperator(OperatorEnum.add, new NeedRecIncreaseAdd());
		addOperator(OperatorEnum.copy, new NeedRecIncreaseCopy());
		addOperator(OperatorEnum.delete, new NeedRecIncreaseDelete());
		addOperator(OperatorEnum.edit, new NeedRecIncreaseEdit());
		addOperator(OperatorEnum.print, new NeedRecIncreasePrint());
		addOperator(OperatorEnum.red, new NeedRecIncreaseRed());
		addOperator(OperatorEnum.valid, new NeedRecIncreaseValid());
		addOperator(OperatorEnum.view, new NeedRecIncreaseView());
		// These two keys get operators whose URLs reuse the add action's name with a method after
		// "!", rather than an action of their own.
		addOperator(OperatorEnum.findNewDocode, new NeedRecIncreaseFindNewDocode());
		addOperator(OperatorEnum.forcePass, new NeedRecIncreaseForcePass());
	}
}
