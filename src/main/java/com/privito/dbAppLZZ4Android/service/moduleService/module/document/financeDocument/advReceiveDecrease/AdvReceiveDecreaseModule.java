package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.advReceiveDecrease.operator.AdvReceiveDecreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

public class AdvReceiveDecreaseModule extends AbstractModule {
	
	public AdvReceiveDecreaseModule(){
		super();
		//增加
		this.addOperator(OperatorEnum.add, new AdvReceiveDecreaseAdd());
		//成批复制
		this.addOperator(OperatorEnum.copy, new AdvReceiveDecreaseCopy());
		//成批删除
		this.addOperator(OperatorEnum.delete, new AdvReceiveDecreaseDelete());
		//修改
		this.addOperator(OperatorEnum.edit, new AdvReceiveDecreaseEdit());
		//成批打印
		this.addOperator(OperatorEnum.print, new AdvReceiveDecreasePrint());
		//成批红冲
		this.addOperator(OperatorEnum.red, new AdvReceiveDecreaseRed());
		//成批生效
		this.addOperator(OperatorEnum.valid, new AdvReceiveDecreaseValid());
		//查看
		this.addOperator(OperatorEnum.view, new AdvReceiveDecreaseView());
		//产生新单号
		this.addOperator(OperatorEnum.findNewDocode, new AdvReceiveDecreaseFindNewDocode());
		//强制通过独占用方法
		this.addOperator(OperatorEnum.forcePass, new AdvReceiveDecreaseForcePass());
	}
}
