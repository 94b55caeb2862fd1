/*
 * Builds the operator table for a second finance document type, using the same ten OperatorEnum
 * keys as the pay-increase module. The constructor creates one operator object per key and passes
 * each key and object pair to addOperator, inherited from AbstractModule. Every operator is
 * stateless and returns a constant relative URL ending in ".action". The add, edit and view
 * operators also throw NotSupportException for activity lookups, and the print operator throws it
 * for print calls. Only those fixed strings tie the module to its operators.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreasePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needRecDecrease.operator.NeedRecDecreaseView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * Declares nothing but its constructor, so any behaviour beyond the registrations below is
 * inherited from AbstractModule.
 */
public class NeedRecDecreaseModule extends AbstractModule {

	/**
	 * Each addOperator call is the only place a key is bound to its operator class, so registering
	 * one under the wrong key would silently route that key to another URL. Every new module
	 * instance gets its own operator objects.
	 */
	public NeedRecDecreaseModule(){
		addOperator(OperatorEnum.add, new NeedRecDecreaseAdd());
		addOperator(OperatorEnum.copy, new NeedRecDecreaseCopy());
		addOperator(OperatorEnum.delete, new NeedRecDecreaseDelete());
		addOperator(OperatorEnum.edit, new NeedRecDecreaseEdit());
		addOperator(OperatorEnum.print, new NeedRecDecreasePrint());
		addOperator(OperatorEnum.red, new NeedRecDecreaseRed());
		addOperator(OperatorEnum.valid, new NeedRecDecreaseValid());
		addOperator(OperatorEnum.view, new NeedRecDecreaseView());
		addOperator(OperatorEnum.findNewDocode, new NeedRecDecreaseFindNewDocode());
		addOperator(OperatorEnum.forcePass, new NeedRecDecreaseForcePass());
	}

}
