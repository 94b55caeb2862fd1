package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

/**
 * 带往来单位的单据金融明细
 * 
 */
public class ContactDocumentFinValueObject extends DocumentFinValueObject {

	//往来单位编号
	private String conno;
	
	//往来单位名称
	private String conName;

	public String getConno() {
		return conno;
	}

	public void setConno(String conno) {
		this.conno = conno;
	}

	public String getConName() {
		return conName;
	}

	public void setConName(String conName) {
		this.conName = conName;
	}
}
