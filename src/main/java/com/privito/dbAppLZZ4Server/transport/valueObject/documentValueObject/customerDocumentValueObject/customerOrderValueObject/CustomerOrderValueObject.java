/*
 * Represents a full customer order document: header values such as order type, totals, transport
 * code, contact and delivery date, together with its lines, finance entries and extension records
 * held in collections. It adds no behaviour to the inherited document type, and its getters and
 * setters read and write fields directly. The collections are handed out live, so callers build an
 * order by adding to getItems(), getFins(), getPayFins() and getExts() or by replacing them
 * through the setters.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class CustomerOrderValueObject extends AbstractDocumentValueObject {
	
	private Integer orderType;//表示订单渠道类型
	private Double totalAmt;
	private Double accAmt;
	/**
	 * The four collections start as empty ArrayLists, so on a new object their getters never
	 * return null; only a setter given null changes that.
	 */
	private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>(); //costFin
	private Collection<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();//收款金额；
	private String tranCode;
	/**
	 * Declared with an abstract type, so any concrete dealing object can be stored here.
	 */
	private AbstractDealingValueObject contact ;
	private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();
	private Collection<CustomerOrderItemValueObject> items = new ArrayList<CustomerOrderItemValueObject>();
	private String conName;
	private String conno;
	private Date deliveryDate;
	private String orgCode;
	private String orgName;
	
	
	
	public Integer getOrderType() {
		return orderType;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public Double getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(Double totalAmt) {
		this.totalAmt = totalAmt;
	}
	public Double getAccAmt() {
		return accAmt;
	}
	public void setAccAmt(Double accAmt) {
		this.accAmt = accAmt;
	}
	public Collection<DocumentFinValueObject> getFins() {
		return fins;
	}
	/**
	 * The setter keeps the caller's collection rather than a copy, so later changes made through
	 * either reference are seen by both.
	 */
	public void setFins(Collection<DocumentFinValueObject> fins) {
		this.fins = fins;
	}
	public Collection<DocumentFinValueObject> getPayFins() {
		return payFins;
	}
	public void setPayFins(Collection<DocumentFinValueObject> payFins) {
		this.payFins = payFins;
	}
	public String getTranCode() {
		return tranCode;
	}
	public void setTranCode(String tranCode) {
		this.tranCode = tranCode;
	}
	public AbstractDealingValueObject getContact() {
		return contact;
	}
	public void setContact(AbstractDealingValueObject contact) {
		this.contact = contact;
	}
	public Collection<DocumentExtValueObject> getExts() {
		return exts;
	}
	public void setExts(Collection<DocumentExtValueObject> exts) {
		this.exts = exts;
	}
	/**
	 * Returns the live collection, so adding a line to it changes this order directly.
	 */
	public Collection<CustomerOrderItemValueObject> getItems() {
		return items;
	}
	public void setItems(Collection<CustomerOrderItemValueObject> items) {
		this.items = items;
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
	public Date getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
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
	
}
