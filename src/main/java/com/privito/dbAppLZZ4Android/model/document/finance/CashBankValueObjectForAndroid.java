/*
 * Adds a subItems string field to CashBankValueObject; the value is kept exactly as passed to
 * setSubItems and starts as null.
 */
package com.privito.dbAppLZZ4Android.model.document.finance;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.cashBankValueObject.CashBankValueObject;

public class CashBankValueObjectForAndroid extends CashBankValueObject {

	private String subItems;
	
	public String getSubItems() {
		return subItems;
	}

	public void setSubItems(String subItems) {
		this.subItems = subItems;
	}

}
