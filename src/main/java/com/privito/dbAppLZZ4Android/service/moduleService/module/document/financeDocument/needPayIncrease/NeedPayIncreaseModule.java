/*
 * Builds the operator table for one finance document type. The constructor creates ten operator
 * objects, one for each OperatorEnum key from add through forcePass, and passes each key and
 * object pair to addOperator, inherited from AbstractModule. Each operator object keeps no state
 * and supplies a fixed relative URL ending in ".action". The add, edit and view operators also
 * answer activity lookups, and the print operator answers print calls; all of these throw
 * NotSupportException. The module and its operators share nothing but these constant strings.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayIncrease.operator.NeedPayIncreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * Declares nothing but its constructor, so any behaviour beyond the registrations below is
 * inherited from AbstractModule.
 */
public class NeedPayIncreaseModule extends AbstractModule {

	/**
	 * The key passed to addOperator is the only link between an OperatorEnum value and its
	 * operator class, so swapping two keys here would swap their URLs. Each new module instance
	 * builds its own fresh operator objects.
	 */
	public NeedPayIncreaseModule(){
		addOperator(OperatorEnum.add, new NeedPayIncreaseAdd());
		addOperator(OperatorEnum.copy, new NeedPayIncreaseCopy());
		addOperator(OperatorEnum.delete, new NeedPayIncreaseDelete());
		addOperator(OperatorEnum.edit, new NeedPayIncreaseEdit());
		addOperator(OperatorEnum.print, new NeedPayIncreasePrint());
		addOperator(OperatorEnum.red, new NeedPayIncreaseRed());
		addOperator(OperatorEnum.valid, new NeedPayIncreaseValid());
		addOperator(OperatorEnum.view, new NeedPayIncreaseView());
		addOperator(OperatorEnum.findNewDocode, new NeedPayIncreaseFindNewDocode());
		addOperator(OperatorEnum.forcePass, new NeedPayIncreaseForcePass());
	}

}
