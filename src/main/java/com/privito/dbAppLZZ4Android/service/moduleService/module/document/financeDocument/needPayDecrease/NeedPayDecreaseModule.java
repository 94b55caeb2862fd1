/*
 * Builds a second voucher module the same way: its constructor registers ten operators, each a new
 * object from the needPayDecrease operator package, under its own OperatorEnum key through
 * addOperator. The operators carry no fields; most only return a relative '.action' path, and the
 * findNewDocode and forcePass paths both reuse the 'needPayDecreaseAdd' action name before a '!'.
 * Add, edit and view throw NotSupportException from getActivity, and print throws it from print,
 * so none of those open anything on the device.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator.NeedPayDecreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 应付存出凭证模块
 */
public class NeedPayDecreaseModule extends AbstractModule {

	/**
	 * The ten addOperator calls fill this instance with freshly made operators; changing which
	 * class handles an enum key means editing the matching call and its import.
	 */
	public NeedPayDecreaseModule() {
		// Lets AbstractModule finish its own construction before the first addOperator call, as
		// Java requires super() to come first.
		super();

		// 增加
		this.addOperator(OperatorEnum.add, new NeedPayDecreaseAdd());
		// 抄写
		this.addOperator(OperatorEnum.copy, new NeedPayDecreaseCopy());
		// 删除
		this.addOperator(OperatorEnum.delete, new NeedPayDecreaseDelete());
		// 编辑
		this.addOperator(OperatorEnum.edit, new NeedPayDecreaseEdit());
		// 打印
		this.addOperator(OperatorEnum.print, new NeedPayDecreasePrint());
		// 红冲
		this.addOperator(OperatorEnum.red, new NeedPayDecreaseRed());
		// 生效
		this.addOperator(OperatorEnum.valid, new NeedPayDecreaseValid());
		// 查看
		this.addOperator(OperatorEnum.view, new NeedPayDecreaseView());
		// 查找新单号
		this.addOperator(OperatorEnum.findNewDocode,  new NeedPayDecreaseFindNewDocode());
		// 强制过帐
		this.addOperator(OperatorEnum.forcePass,  new NeedPayDecreaseForcePass());
	}

}
