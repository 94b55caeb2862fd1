/*
 * Builds the operator set for a second finance document type, with the same ten OperatorEnum keys
 * and the same layout as the cash-bank module. Every operator returns a server action path. The
 * add, edit and view operators throw NotSupportException from getActivity, so this module offers
 * no screen of its own. Its print operator also throws. Callers that open activities or print must
 * therefore handle that exception for this module.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.cashDecrease.operator.CashDecreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class CashDecreaseModule extends AbstractModule {
	
	/**
	 * Each call registers a new operator instance under its OperatorEnum key. The constructor is
	 * the only place these pairings are made.
	 */
	public CashDecreaseModule(){
		// Base-class construction completes before the operators are added.
		super();
		//增加
		this.addOperator(OperatorEnum.add, new CashDecreaseAdd());
		//成批复制
		this.addOperator(OperatorEnum.copy, new CashDecreaseCopy());
		//成批删除
		this.addOperator(OperatorEnum.delete, new CashDecreaseDelete());
		//修改
		this.addOperator(OperatorEnum.edit, new CashDecreaseEdit());
		//成批打印
		this.addOperator(OperatorEnum.print, new CashDecreasePrint());
		//成批红冲
		this.addOperator(OperatorEnum.red, new CashDecreaseRed());
		//成批生效
		this.addOperator(OperatorEnum.valid, new CashDecreaseValid());
		//查看
		this.addOperator(OperatorEnum.view, new CashDecreaseView());
		//产生新单号
		this.addOperator(OperatorEnum.findNewDocode, new CashDecreaseFindNewDocode());
		//强制通过独占用方法
		this.addOperator(OperatorEnum.forcePass, new CashDecreaseForcePass());
	}
}
