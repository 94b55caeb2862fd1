/*
 * Builds the operator set for one finance document type. The constructor registers ten operators,
 * each keyed by an OperatorEnum constant, and each operator returns the server action path for its
 * operation. The add, edit and view operators also name CashBankActivity as the screen to open,
 * while the print operator throws NotSupportException. No fields are declared here; registration
 * goes through addOperator inherited from AbstractModule.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashBank.operator.CashBankView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class CashBankModule extends AbstractModule {
	
	/**
	 * All registration happens in the constructor, so every instance has the same ten pairings
	 * once it is built; each call creates a fresh operator instance rather than reusing one.
	 */
	public CashBankModule(){
		// Base-class construction finishes before any addOperator call below.
		super();
		//增加
		this.addOperator(OperatorEnum.add, new CashBankAdd());
		//成批复制
		this.addOperator(OperatorEnum.copy, new CashBankCopy());
		//成批删除
		this.addOperator(OperatorEnum.delete, new CashBankDelete());
		//修改
		this.addOperator(OperatorEnum.edit, new CashBankEdit());
		//成批打印
		this.addOperator(OperatorEnum.print, new CashBankPrint());
		//成批红冲
		this.addOperator(OperatorEnum.red, new CashBankRed());
		//成批生效
		this.addOperator(OperatorEnum.valid, new CashBankValid());
		//查看
		this.addOperator(OperatorEnum.view, new CashBankView());
		//产生新单号
		this.addOperator(OperatorEnum.findNewDocode, new CashBankFindNewDocode());
		//强制通过独占用方法
		this.addOperator(OperatorEnum.forcePass, new CashBankForcePass());
	}
}
