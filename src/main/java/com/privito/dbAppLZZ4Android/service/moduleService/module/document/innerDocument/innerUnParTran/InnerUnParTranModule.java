/*
 * Assembles the operator set for this document type. The constructor instantiates one operator per
 * action and hands each to the inherited addOperator under an OperatorEnum key. Each operator
 * contributes a relative URL ending in .action. The add, edit and view operators also override
 * getActivity, and the print operator overrides print, and all four of these throw
 * NotSupportException. The class holds no fields of its own; whatever registry exists lives in
 * AbstractModule, and registration happens only during construction.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator.InnerUnParTranView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class InnerUnParTranModule extends AbstractModule {

	/**
	 * Ten operators are added here, one per OperatorEnum constant named, each a new instance per
	 * module. The findNewDocode and forcePass URLs are built on innerUnParTranAdd instead of their
	 * own action names.
	 */
	public InnerUnParTranModule() {
		this.addOperator(OperatorEnum.add, new InnerUnParTranAdd());
		this.addOperator(OperatorEnum.copy, new InnerUnParTranCopy());
		this.addOperator(OperatorEnum.delete, new InnerUnParTranDelete());
		this.addOperator(OperatorEnum.edit, new InnerUnParTranEdit());
		this.addOperator(OperatorEnum.print, new InnerUnParTranPrint());
		this.addOperator(OperatorEnum.red, new InnerUnParTranRed());
		this.addOperator(OperatorEnum.valid, new InnerUnParTranValid());
		this.addOperator(OperatorEnum.view, new InnerUnParTranView());
		this.addOperator(OperatorEnum.findNewDocode, new InnerUnParTranFindNewDocode());
		this.addOperator(OperatorEnum.forcePass, new InnerUnParTranForcePass());
	}

}
