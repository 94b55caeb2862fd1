package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * 单据值对象基类
 * 
 */
public abstract class AbstractDocumentValueObject extends LogInfoValueObject {

	//单据编号
	private String docode;
	
	//单据日期
	private Date docDate;
	
	//业务员编号
	private String busPsn;
	
	//业务员名称
	private String busPsnName;
	
	//备注
	private String notes;
	
	//单据状态 1 草稿，2 已过账
	private Integer status;
	
	//保存检查信息
	private DocumentCheckMessageValueObject checkMessage;
	
	//操作日志
	private Collection<DocumentOperatorLogValueObject> operatorLogs = new ArrayList<DocumentOperatorLogValueObject>();

	public String getDocode() {
		return docode;
	}

	public void setDocode(String docode) {
		this.docode = docode;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public String getBusPsn() {
		return busPsn;
	}

	public void setBusPsn(String busPsn) {
		this.busPsn = busPsn;
	}

	public String getBusPsnName() {
		return busPsnName;
	}

	public void setBusPsnName(String busPsnName) {
		this.busPsnName = busPsnName;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public DocumentCheckMessageValueObject getCheckMessage() {
		return checkMessage;
	}

	public void setCheckMessage(DocumentCheckMessageValueObject checkMessage) {
		this.checkMessage = checkMessage;
	}

	public Collection<DocumentOperatorLogValueObject> getOperatorLogs() {
		return operatorLogs;
	}

	public void setOperatorLogs(Collection<DocumentOperatorLogValueObject> operatorLogs) {
		this.operatorLogs = operatorLogs;
	}
}
