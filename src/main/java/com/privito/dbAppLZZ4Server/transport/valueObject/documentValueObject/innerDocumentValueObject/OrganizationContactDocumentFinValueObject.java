package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.ContactDocumentFinValueObject;

/**
 * 带组织和往来单位的单据金融明细
 * 
 */
public class OrganizationContactDocumentFinValueObject extends ContactDocumentFinValueObject {

	//组织编号
	private String orgCode;
	
	//组织名称
	private String orgName;

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
