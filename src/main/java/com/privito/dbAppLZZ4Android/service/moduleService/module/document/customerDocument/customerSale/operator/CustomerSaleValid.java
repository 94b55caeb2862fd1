/*
 * Gives the valid operation for customer sales its fixed server action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CustomerSaleValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "customerSaleValid.action";
	}

}
