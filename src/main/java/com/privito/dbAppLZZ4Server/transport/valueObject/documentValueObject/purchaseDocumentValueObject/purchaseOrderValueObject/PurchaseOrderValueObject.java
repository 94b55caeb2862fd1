/*
 * Holds a purchase order header: dates, codes, names, an order type, a contact object and two
 * child collections, one of order lines and one of extension entries. The header links to its
 * children only by holding them, and no header field is summed from the lines. Both collections
 * start as empty ArrayList instances, so a new object can be filled through the getters without
 * calling a setter.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseOrderValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class PurchaseOrderValueObject extends AbstractDocumentValueObject {
	private String conName;
	private String conno;
	/**
	 * Declared as the abstract dealing type, so it can hold an instance of any subclass. It starts
	 * null and nothing here fills it.
	 */
	private AbstractDealingValueObject contact;
	/**
	 * The two dates are stored independently, and no check keeps expectDate before invalidDate.
	 * Each getter returns the same mutable Date the setter received.
	 */
	private Date expectDate;
	private Date invalidDate;
	private Integer orderType;
	private String orgCode;
	private String orgName;
	private Collection<PurchaseOrderItemValueObject> items = new ArrayList<>();
	private Collection<DocumentExtValueObject> exts = new ArrayList<>();

	public AbstractDealingValueObject getContact() {
		return contact;
	}
	public void setContact(AbstractDealingValueObject contact) {
		this.contact = contact;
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
	public Date getExpectDate() {
		return expectDate;
	}
	public void setExpectDate(Date expectDate) {
		this.expectDate = expectDate;
	}
	public Collection<DocumentExtValueObject> getExts() {
		return exts;
	}
	public void setExts(Collection<DocumentExtValueObject> exts) {
		this.exts = exts;
	}
	public Date getInvalidDate() {
		return invalidDate;
	}
	public void setInvalidDate(Date invalidDate) {
		this.invalidDate = invalidDate;
	}
	public Collection<PurchaseOrderItemValueObject> getItems() {
		return items;
	}
	/**
	 * Replaces the reference outright. Passing null makes getItems return null, and the former
	 * empty list is dropped.
	 */
	public void setItems(Collection<PurchaseOrderItemValueObject> items) {
		this.items = items;
	}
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
	public Integer getOrderType() {
		return orderType;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	

}
