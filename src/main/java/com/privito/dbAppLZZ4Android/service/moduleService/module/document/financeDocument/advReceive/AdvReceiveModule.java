package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceivePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceive.operator.AdvReceiveView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class AdvReceiveModule extends AbstractModule {
	
	public AdvReceiveModule(){
		super();
		//增加
		this.addOperator(OperatorEnum.add, new AdvReceiveAdd());
		//成批复制
		this.addOperator(OperatorEnum.copy, new AdvReceiveCopy());
		//成批删除
		this.addOperator(OperatorEnum.delete, new AdvReceiveDelete());
		//修改
		this.addOperator(OperatorEnum.edit, new AdvReceiveEdit());
		//成批打印
		this.addOperator(OperatorEnum.print, new AdvReceivePrint());
		//成批红冲
		this.addOperator(OperatorEnum.red, new AdvReceiveRed());
		//成批生效
		this.addOperator(OperatorEnum.valid, new AdvReceiveValid());
		//查看
		this.addOperator(OperatorEnum.view, new AdvReceiveView());
		//产生新单号
		this.addOperator(OperatorEnum.findNewDocode, new AdvReceiveFindNewDocode());
		//强制通过独占用方法
		this.addOperator(OperatorEnum.forcePass, new AdvReceiveForcePass());
	}
}
