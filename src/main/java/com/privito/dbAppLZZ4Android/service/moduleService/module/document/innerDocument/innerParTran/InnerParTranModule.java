/*
 * Builds the operator set for one document type. Its constructor creates one operator object per
 * action and passes each to the inherited addOperator, keyed by an OperatorEnum constant. Every
 * operator supplies a relative URL ending in .action. Four of them (add, edit, view and print)
 * also override a screen or print hook that throws NotSupportException. The class keeps no state
 * of its own beyond what AbstractModule holds through addOperator, and nothing here registers
 * operators after construction.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator.InnerParTranView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class InnerParTranModule extends AbstractModule {

	/**
	 * Registers ten operators, each under its own OperatorEnum key and each created fresh for this
	 * module instance. The findNewDocode and forcePass operators get URLs under the
	 * innerParTranAdd action rather than actions of their own.
	 */
	public InnerParTranModule() {
		this.addOperator(OperatorEnum.add, new InnerParTranAdd());
		this.addOperator(OperatorEnum.copy, new InnerParTranCopy());
		this.addOperator(OperatorEnum.delete, new InnerParTranDelete());
		this.addOperator(OperatorEnum.edit, new InnerParTranEdit());
		this.addOperator(OperatorEnum.print, new InnerParTranPrint());
		this.addOperator(OperatorEnum.red, new InnerParTranRed());
		this.addOperator(OperatorEnum.valid, new InnerParTranValid());
		this.addOperator(OperatorEnum.view, new InnerParTranView());
		this.addOperator(OperatorEnum.findNewDocode, new InnerParTranFindNewDocode());
		this.addOperator(OperatorEnum.forcePass, new InnerParTranForcePass());
	}

}
