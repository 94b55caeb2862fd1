/*
 * Carries one system log record: the resource, the operation, who did it and from which host or
 * IP, the success status, and the returned and exception messages. The log start and end dates and
 * the keyword sit beside these fields, and each value is set and read through its own accessor. No
 * setter here has side effects, so calls may come in any order.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.otherSystemValueObject.logValueObject;

import java.io.Serializable;
import java.util.Date;

public class SystemLogValueObject implements Serializable
{
	private String resName; //-- '资源码',
	private  String operator; //-- '操作',
	private  String userHost; //-- '登陆主机名称',
	private  String userName; //-- '操作人名称',
	private Integer status; //-- '状态 : 0--失败  1--成功',
	
	/**
	 * The start and end dates are independent; nothing here checks that the start comes before the
	 * end or that either is non-null.
	 */
	private Date logStartDate;
	private Date logEndDate;
	
	/**
	 * Unlike the classes that extend LogInfoValueObject, the keyword here is a single plain
	 * string, and each call to setKeyword replaces it whole.
	 */
	private String keyword;
	
	private String pkuid;//主键编码
	
	private String clientType;// 终端类型
	private String endMessage;//返回消息
	private String exceptionMessage;//异常消息
	private String userIP; //IP
	
	
	public String getClientType() {
		return clientType;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public String getEndMessage() {
		return endMessage;
	}
	public void setEndMessage(String endMessage) {
		this.endMessage = endMessage;
	}
	public String getExceptionMessage() {
		return exceptionMessage;
	}
	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public Date getLogEndDate() {
		return logEndDate;
	}
	public void setLogEndDate(Date logEndDate) {
		this.logEndDate = logEndDate;
	}
	/**
	 * Returns the stored Date object itself, so a caller who changes it also changes this record;
	 * the same holds for getLogEndDate.
	 */
	public Date getLogStartDate() {
		return logStartDate;
	}
	public void setLogStartDate(Date logStartDate) {
		this.logStartDate = logStartDate;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
	public String getResName() {
		return resName;
	}
	public void setResName(String resName) {
		this.resName = resName;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUserHost() {
		return userHost;
	}
	public void setUserHost(String userHost) {
		this.userHost = userHost;
	}
	public String getUserIP() {
		return userIP;
	}
	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
