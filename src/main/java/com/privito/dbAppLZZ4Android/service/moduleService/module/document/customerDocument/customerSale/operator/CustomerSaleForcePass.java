/*
 * Gives the forcePass operation its server action, a forcePass method path on the customerSaleAdd
 * action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class CustomerSaleForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "customerSaleAdd!forcePass.action";
	}

}
