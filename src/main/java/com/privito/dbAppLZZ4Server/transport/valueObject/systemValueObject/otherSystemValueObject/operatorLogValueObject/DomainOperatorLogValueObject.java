/*
 * Holds one field-level change record: the operation type, who performed it and when, the client
 * type, and the field's value before and after as strings. It has no base class and records no
 * keywords, so each setter only stores its value.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.otherSystemValueObject.operatorLogValueObject;

import java.io.Serializable;
import java.util.Date;

public class DomainOperatorLogValueObject implements Serializable {
	/**
	 * The listed client types are not enforced; any string, or null, is accepted.
	 */
	private  String clientType ;    //终端类型 : PC--客户端  MODIL--移动端
	/**
	 * Both values are kept as strings, whatever type the changed field has.
	 */
	private  String newValue ;    //更新后字段值
	private  String oldValue ;    //更新前字段值
	private  Date oprDate ;    //操作时间
	private  String oprName ;    //执行人称谓
	private  String oprPsn ;    //执行人
	private  String oprType ;    //操作类型
	/**
	 * pkuid and primaryKey are two separate fields that share a description; each has its own
	 * setter, and nothing keeps them in step.
	 */
	private  String pkuid ;    //主键编号
	private  String primaryKey ;    //主键编号
	private  String typeno ;    //日志分类编码
	
	
	public String getClientType() {
		return clientType;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public String getNewValue() {
		return newValue;
	}
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}
	public String getOldValue() {
		return oldValue;
	}
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}
	public Date getOprDate() {
		return oprDate;
	}
	public void setOprDate(Date oprDate) {
		this.oprDate = oprDate;
	}
	public String getOprName() {
		return oprName;
	}
	public void setOprName(String oprName) {
		this.oprName = oprName;
	}
	public String getOprPsn() {
		return oprPsn;
	}
	public void setOprPsn(String oprPsn) {
		this.oprPsn = oprPsn;
	}
	public String getOprType() {
		return oprType;
	}
	public void setOprType(String oprType) {
		this.oprType = oprType;
	}
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
	public String getPrimaryKey() {
		return primaryKey;
	}
	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}
	public String getTypeno() {
		return typeno;
	}
	public void setTypeno(String typeno) {
		this.typeno = typeno;
	} 
	
	

}
