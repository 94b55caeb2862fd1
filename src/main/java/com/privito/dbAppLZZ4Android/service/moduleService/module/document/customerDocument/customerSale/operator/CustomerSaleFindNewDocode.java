/*
 * Gives the findNewDocode operation its server action, a findNewDocode method path on the
 * customerSaleAdd action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerSale.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class CustomerSaleFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "customerSaleAdd!findNewDocode.action";
	}

}
