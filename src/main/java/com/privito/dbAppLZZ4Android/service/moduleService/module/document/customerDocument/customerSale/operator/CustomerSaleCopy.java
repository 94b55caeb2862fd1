/*
 * Gives the copy operation for customer sales its fixed server action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CustomerSaleCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "customerSaleCopy.action";
	}

}
