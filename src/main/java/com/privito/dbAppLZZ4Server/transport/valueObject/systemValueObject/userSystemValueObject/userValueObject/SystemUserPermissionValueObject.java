/*
 * Holds one pairing of a user code with a resource code under its own key. The fields are plain
 * accessors with no validation.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject;

import java.io.Serializable;

public class SystemUserPermissionValueObject implements Serializable {
	private String pkuid; // 主键
	private String resCode; // 资源编码
	private String userCode; // 用户编码
	
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
	public String getResCode() {
		return resCode;
	}
	public void setResCode(String resCode) {
		this.resCode = resCode;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	

	
	
}
