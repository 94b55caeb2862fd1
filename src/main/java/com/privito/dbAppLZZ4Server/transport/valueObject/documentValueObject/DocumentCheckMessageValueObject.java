package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import java.io.Serializable;

/**
 * 单据检查信息
 * 
 */
public class DocumentCheckMessageValueObject implements Serializable {

	//检查信息，可含 $needI18n{key}
	private String checkMessage;

	public String getCheckMessage() {
		return checkMessage;
	}

	public void setCheckMessage(String checkMessage) {
		this.checkMessage = checkMessage;
	}
}
