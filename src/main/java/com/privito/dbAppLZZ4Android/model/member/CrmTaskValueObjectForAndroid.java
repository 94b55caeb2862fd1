/*
 * Extends CrmTaskValueObject with a subItems string, kept exactly as set and null until
 * setSubItems is called.
 */
package com.privito.dbAppLZZ4Android.model.member;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskValueObject;

public class CrmTaskValueObjectForAndroid extends CrmTaskValueObject {
	
	private String subItems;

	public String getSubItems() {
		return subItems;
	}

	public void setSubItems(String subItems) {
		this.subItems = subItems;
	}
}
