/*
 * Gives the delete operation for customer sales its fixed server action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CustomerSaleDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "customerSaleDelete.action";
	}

}
