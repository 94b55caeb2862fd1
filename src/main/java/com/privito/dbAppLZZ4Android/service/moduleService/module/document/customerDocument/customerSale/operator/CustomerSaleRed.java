/*
 * Gives the red operation for customer sales its fixed server action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class CustomerSaleRed implements RedOperator {

	@Override
	public String getUrl() {
		return "customerSaleRed.action";
	}

}
