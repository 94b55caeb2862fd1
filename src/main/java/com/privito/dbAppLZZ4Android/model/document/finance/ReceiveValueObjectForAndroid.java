/*
 * Gives ReceiveValueObject an extra subItems string that the setter stores and the getter hands
 * back unchanged, null when never set.
 */
package com.privito.dbAppLZZ4Android.model.document.finance;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.receiveValueObject.ReceiveValueObject;

public class ReceiveValueObjectForAndroid extends ReceiveValueObject {

	private String subItems;

	public String getSubItems() {
		return subItems;
	}

	public void setSubItems(String subItems) {
		this.subItems = subItems;
	}
	
}
