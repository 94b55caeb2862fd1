package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import java.io.Serializable;

/**
 * 单据其他费用明细
 * 
 */
public class DocumentFeeValueObject implements Serializable {

	//费用单位编号
	private String feeConno;
	
	//费用单位名称
	private String feeConName;
	
	//费用金额
	private Double feeAmt;
	
	//已付（收）金额
	private Double payRecAmt;
	
	//备注
	private String notes;

	public String getFeeConno() {
		return feeConno;
	}

	public void setFeeConno(String feeConno) {
		this.feeConno = feeConno;
	}

	public String getFeeConName() {
		return feeConName;
	}

	public void setFeeConName(String feeConName) {
		this.feeConName = feeConName;
	}

	public Double getFeeAmt() {
		return feeAmt;
	}

	public void setFeeAmt(Double feeAmt) {
		this.feeAmt = feeAmt;
	}

	public Double getPayRecAmt() {
		return payRecAmt;
	}

	public void setPayRecAmt(Double payRecAmt) {
		this.payRecAmt = payRecAmt;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}
