/*
 * Holds the header data of an advance-receipt document beside the inherited document fields. It
 * keeps a contact object together with a separately stored contact name and number, an
 * organisation code and name, a red flag, a total amount, and three lists for extension, payment
 * and finance rows. Each accessor only reads or replaces its own field, so values are never
 * derived from each other and nothing is checked.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.advReceiveValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class AdvReceiveValueobject extends AbstractDocumentValueObject {

	/**
	 * 联系人和组织
	 */
	private AbstractDealingValueObject contact;
	private String conName;
	/**
	 * An Integer, so an unset flag reads as null rather than 0.
	 */
	private Integer redFlag;
	private String conno;
	private String orgCode;
	private String orgName;
	public AbstractDealingValueObject getContact() {
		return contact;
	}
	/**
	 * The contact is stored alone; conName and conno keep their own values and are not filled from
	 * it.
	 */
	public void setContact(AbstractDealingValueObject contact) {
		this.contact = contact;
	}
	public Integer getRedFlag() {
		return redFlag;
	}
	public void setRedFlag(Integer redFlag) {
		this.redFlag = redFlag;
	}
	public String getConName() {
		return conName;
	}
	public void setConName(String conName) {
		this.conName = conName;
	}
	public String getConno() {
		return conno;
	}
	public void setConno(String conno) {
		this.conno = conno;
	}
	
	public Collection<DocumentExtValueObject> getExts() {
		return exts;
	}
	/**
	 * The given collection is kept by reference, so changes made later through the caller's
	 * reference are visible here, and passing null makes getExts return null.
	 */
	public void setExts(Collection<DocumentExtValueObject> exts) {
		this.exts = exts;
	}
	public Collection<DocumentFinValueObject> getFins() {
		return fins;
	}
	public void setFins(Collection<DocumentFinValueObject> fins) {
		this.fins = fins;
	}
	/**
	 * 扩展信息
	 */
	private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();
	/**
	 * 支付信息
	 */
	private Collection<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();
	/**
	 * 金融信息
	 */
	private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();
	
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
	/**
	 * Returns the live payment list; payFins and fins share one element type, so adding to the
	 * wrong list is not caught here.
	 */
	public Collection<DocumentFinValueObject> getPayFins() {
		return payFins;
	}
	public void setPayFins(Collection<DocumentFinValueObject> payFins) {
		this.payFins = payFins;
	}
	/**
	 * Null until set; unboxing it from an unfilled object throws a NullPointerException.
	 */
	private Double totalAmt;
	public Double getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(Double totalAmt) {
		this.totalAmt = totalAmt;
	}
}
