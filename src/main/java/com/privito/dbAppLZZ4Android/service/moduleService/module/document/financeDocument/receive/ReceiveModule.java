/*
 * Builds the operator set for the receive finance document by pairing each OperatorEnum key with a
 * receive-specific operator in the constructor. Each operator names the relative action path for
 * its request. The add, edit and view operators all return ReceiveActivity, so one screen handles
 * creating, changing and showing a receipt, while print throws NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceivePrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.receive.operator.ReceiveView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * Registers the same ten OperatorEnum keys as PaymentModule, each paired with its receive
 * counterpart.
 */
public class ReceiveModule extends AbstractModule {

	/**
	 * All setup happens here, and each key is registered once; a new receive action needs its own
	 * addOperator call in this constructor.
	 */
	public ReceiveModule() {
		addOperator(OperatorEnum.add, new ReceiveAdd());
		addOperator(OperatorEnum.copy, new ReceiveCopy());
		addOperator(OperatorEnum.delete, new ReceiveDelete());
		addOperator(OperatorEnum.edit, new ReceiveEdit());
		addOperator(OperatorEnum.print, new ReceivePrint());
		addOperator(OperatorEnum.red, new ReceiveRed());
		addOperator(OperatorEnum.valid, new ReceiveValid());
		addOperator(OperatorEnum.view, new ReceiveView());
		addOperator(OperatorEnum.findNewDocode, new ReceiveFindNewDocode());
		addOperator(OperatorEnum.forcePass, new ReceiveForcePass());
	}
	
}
