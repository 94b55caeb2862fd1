/*
 * Log information that also carries a list of operator log entries.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.otherSystemValueObject.operatorLogValueObject.DomainOperatorLogValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class OperatorLogsValueObject extends LogInfoValueObject{

	/**
	 * Starts as an empty ArrayList. The setter replaces the reference rather than copying, and it
	 * may set it to null.
	 */
	private Collection<DomainOperatorLogValueObject> operatorLogs=new ArrayList<DomainOperatorLogValueObject>();

	public Collection<DomainOperatorLogValueObject> getOperatorLogs() {
		return operatorLogs;
	}

	public void setOperatorLogs(Collection<DomainOperatorLogValueObject> operatorLogs) {
		this.operatorLogs = operatorLogs;
	}
	
}
