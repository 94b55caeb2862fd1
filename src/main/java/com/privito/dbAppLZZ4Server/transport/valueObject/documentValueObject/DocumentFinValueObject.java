package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import java.io.Serializable;

/**
 * 单据金融（收付款）明细
 * 
 */
public class DocumentFinValueObject implements Serializable {

	//账户编号
	private String accCode;
	
	//账户名称
	private String accName;
	
	//金额
	private Double finAmt;
	
	//备注
	private String notes;

	public String getAccCode() {
		return accCode;
	}

	public void setAccCode(String accCode) {
		this.accCode = accCode;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public Double getFinAmt() {
		return finAmt;
	}

	public void setFinAmt(Double finAmt) {
		this.finAmt = finAmt;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}
