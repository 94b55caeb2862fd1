/*
 * Holds a lightweight user identity: user code and name, customer number and name, client type and
 * a pass flag. It also offers a factory for the built-in system user, which has no customer data.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject;

import java.io.Serializable;

public class SimpleSystemUserValueObject implements Serializable {

	/**
	 * The code and the name share the same value, so a check on either one identifies the system
	 * user.
	 */
	public static final String SYSTEM_AUTO_USER_CODE = "privitoSystem";
	public static final String SYSTEM_AUTO_USER_NAME = "privitoSystem";

	private String custName; // 客户名称 -- table:st_customer
	private String clientType;
	private String custno;
	private String userCode;
	private String userName;

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getCustno() {
		return custno;
	}

	public void setCustno(String custno) {
		this.custno = custno;
	}

	/**
	 * A primitive boolean, so it is false until set and cannot be null.
	 */
	private boolean validPassFlag;

	public boolean isValidPassFlag() {
		return validPassFlag;
	}

	public void setValidPassFlag(boolean validPassFlag) {
		this.validPassFlag = validPassFlag;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Each call returns a fresh instance, so callers may change it without affecting other
	 * callers. Only the user code and name are set; the customer fields and client type stay null,
	 * and validPassFlag stays false.
	 */
	public static SimpleSystemUserValueObject systemAutoUser() {
		SimpleSystemUserValueObject result = new SimpleSystemUserValueObject();
		result.setUserCode(SYSTEM_AUTO_USER_CODE);
		result.setUserName(SYSTEM_AUTO_USER_NAME);
		return result;
	}
}
