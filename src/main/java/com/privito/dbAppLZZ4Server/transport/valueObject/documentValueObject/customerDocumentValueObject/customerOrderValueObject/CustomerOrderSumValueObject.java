/*
 * Carries the selection for a customer order summary: outbound and inbound organisation and
 * warehouse codes, plus the order document codes. Four setters also record a keyword on the
 * inherited log data, so filling this object both stores the values and describes the request for
 * logging.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;

public class CustomerOrderSumValueObject extends LogInfoValueObject implements Serializable{

	private String outOrgCode;//出库机构
	private String outWhno;   //出库仓库
	private String[] orderDocodes;
	private String inOrgCode;
	private String inWhno;
	
	
	public String getOutOrgCode() {
		return outOrgCode;
	}
	
	public void setOutOrgCode(String outOrgCode) {
		this.outOrgCode = outOrgCode;
		// A null code is stored but records no keyword; passing A01 here yields
		// customerOrderSum.outOrgCode:A01, and the other three code setters follow the same prefix
		// pattern.
		if(outOrgCode!=null){
			addKeyWord("customerOrderSum.outOrgCode:" + outOrgCode);
		}
	}

	public String getOutWhno() {
		return outWhno;
	}
	
	public void setOutWhno(String outWhno) {
		this.outWhno = outWhno;
		if(outWhno!=null){
			addKeyWord("customerOrderSum.outWhno:" + outWhno);
		}
	}

	public String[] getOrderDocodes() {
		return orderDocodes;
	}

	/**
	 * Unlike the code setters, this one records no keyword, and it keeps the caller's array
	 * itself.
	 */
	public void setOrderDocodes(String[] orderDocodes) {
		this.orderDocodes = orderDocodes;
	}

	public String getInOrgCode() {
		return inOrgCode;
	}

	public void setInOrgCode(String inOrgCode) {
		this.inOrgCode = inOrgCode;
		if(inOrgCode!=null){
			addKeyWord("customerOrderSum.inOrgCode:" + inOrgCode);
		}
	}


	public String getInWhno() {
		return inWhno;
	}

	public void setInWhno(String inWhno) {
		this.inWhno = inWhno;
		if(inWhno!=null){
			addKeyWord("customerOrderSum.inWhno:" + inWhno);
		}
	}
	
	
	

}
