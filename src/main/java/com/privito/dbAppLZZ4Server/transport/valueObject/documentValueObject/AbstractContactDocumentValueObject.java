package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;

/**
 * 往来单位单据值对象基类
 * 
 */
public abstract class AbstractContactDocumentValueObject extends AbstractDocumentValueObject {

	//往来单位编号
	private String conno;
	
	//往来单位名称
	private String conName;
	
	//往来单位（客户或会员）
	private AbstractDealingValueObject contact;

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

	public AbstractDealingValueObject getContact() {
		return contact;
	}

	public void setContact(AbstractDealingValueObject contact) {
		this.contact = contact;
	}
}
