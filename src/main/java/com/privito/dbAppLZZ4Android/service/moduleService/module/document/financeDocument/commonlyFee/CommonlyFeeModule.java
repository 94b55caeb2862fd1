/*
 * Gathers the operations of one voucher module in its constructor, handing each of ten
 * OperatorEnum keys to addOperator together with a fresh object from the matching operator
 * package. Those objects keep no state and mostly just return a relative '.action' path from
 * getUrl, so a request for an operation reaches whichever object was stored under its key. The
 * add, edit and view objects throw NotSupportException from getActivity, and the print object
 * throws it from print.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.commonlyFee.operator.CommonlyFeeView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 杂费凭证模块
 */
public class CommonlyFeeModule extends AbstractModule {
	
	/**
	 * Every module instance builds its own ten operator objects here rather than sharing them;
	 * adding an operation takes one more addOperator call with its enum key and import.
	 */
	public CommonlyFeeModule() {
		// The AbstractModule constructor runs before any addOperator call, since Java requires it
		// first.
		super();

		// 增加
		this.addOperator(OperatorEnum.add, new CommonlyFeeAdd());
		// 抄写
		this.addOperator(OperatorEnum.copy, new CommonlyFeeCopy());
		// 删除
		this.addOperator(OperatorEnum.delete, new CommonlyFeeDelete());
		// 编辑
		this.addOperator(OperatorEnum.edit, new CommonlyFeeEdit());
		// 打印
		this.addOperator(OperatorEnum.print, new CommonlyFeePrint());
		// 红冲
		this.addOperator(OperatorEnum.red, new CommonlyFeeRed());
		// 生效
		this.addOperator(OperatorEnum.valid, new CommonlyFeeValid());
		// 查看
		this.addOperator(OperatorEnum.view, new CommonlyFeeView());
		// 查找新单号
		this.addOperator(OperatorEnum.findNewDocode, new CommonlyFeeFindNewDocode());
		// 强制过帐
		this.addOperator(OperatorEnum.forcePass, new CommonlyFeeForcePass());
	}
}
