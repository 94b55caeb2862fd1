/*
 * Receives the organization chosen for the logged-in user, which can be null when none has been
 * chosen.
 */
package com.privito.dbAppLZZ4Android.model;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;

public interface FindLoginOrgCallback {
	public void callback(OrganizationValueObject loginOrg);
}
