/*
 * Builds the operator set for the payment finance document by pairing each OperatorEnum key with a
 * payment-specific operator object when the module is constructed. Each operator supplies the
 * relative action path for its request. The add, edit, view and print operators also answer
 * whether a screen or printout can be produced, and for payments all four throw
 * NotSupportException.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment;

import com.privito.dbAppLZZ4Android.service.moduleService.module.AbstractModule;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentAdd;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentCopy;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentDelete;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentEdit;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentFindNewDocode;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentForcePass;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentPrint;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentRed;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentValid;
import com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.payment.operator.PaymentView;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * All setup happens in the constructor, so the operator list is complete as soon as the object
 * exists.
 */
public class PaymentModule extends AbstractModule {

	/**
	 * Registers ten operators, one for each OperatorEnum key used here; a new payment action needs
	 * its own addOperator call in this constructor.
	 */
	public PaymentModule() {
		addOperator(OperatorEnum.add, new PaymentAdd());
		addOperator(OperatorEnum.copy, new PaymentCopy());
		addOperator(OperatorEnum.delete, new PaymentDelete());
		addOperator(OperatorEnum.edit, new PaymentEdit());
		addOperator(OperatorEnum.print, new PaymentPrint());
		addOperator(OperatorEnum.red, new PaymentRed());
		addOperator(OperatorEnum.valid, new PaymentValid());
		addOperator(OperatorEnum.view, new PaymentView());
		addOperator(OperatorEnum.findNewDocode, new PaymentFindNewDocode());
		addOperator(OperatorEnum.forcePass, new PaymentForcePass());
	}
	
}
