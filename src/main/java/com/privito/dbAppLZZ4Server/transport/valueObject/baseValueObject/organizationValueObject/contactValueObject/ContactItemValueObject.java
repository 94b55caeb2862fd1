/*
 * Serializable holder for a docName, a docno, a fileUrl, a pkuid and a bdate/edate pair, each
 * behind a plain getter and setter.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject;

import java.io.Serializable;

/*
 * 联系方式相关值对象
 */
public class ContactItemValueObject implements Serializable{
	private java.util.Date bdate;
	private String docName;
	private String docno;
	private java.util.Date edate;
	private String fileUrl;
	private String pkuid;
	
	/**
	 * Both Date fields are stored and returned by reference, so changing a Date obtained from
	 * getBdate or getEdate also changes this object. Nothing checks that bdate comes before edate.
	 */
	public java.util.Date getBdate() {
		return bdate;
	}
	public void setBdate(java.util.Date bdate) {
		this.bdate = bdate;
	}
	public String getDocName() {
		return docName;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	public String getDocno() {
		return docno;
	}
	public void setDocno(String docno) {
		this.docno = docno;
	}
	public java.util.Date getEdate() {
		return edate;
	}
	public void setEdate(java.util.Date edate) {
		this.edate = edate;
	}
	public String getFileUrl() {
		return fileUrl;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
}
