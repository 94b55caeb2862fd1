/*
 * Extends the customer sale value object with one subItems String, which its plain getter and
 * setter hold and return as given.
 */
package com.privito.dbAppLZZ4Android.model.document.customer;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject.CustomerSaleValueObject;

public class CustomerSaleValueObjectForAndroid extends CustomerSaleValueObject {
	/**
	 * 单据项目明细编号
	 */
	private String subItems;

	public String getSubItems() {
		return subItems;
	}

	public void setSubItems(String subItems) {
		this.subItems = subItems;
	}
}
