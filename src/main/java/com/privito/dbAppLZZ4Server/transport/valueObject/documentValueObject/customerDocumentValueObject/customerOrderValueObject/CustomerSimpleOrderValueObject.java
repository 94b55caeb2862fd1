/*
 * Flattens one customer order header and one of its item lines into a single object. The header
 * side holds document notes, entry date, people, contact and organisation; the line side holds
 * SKU, spec, unit, quantity, price and amount. It extends the log info value object, and only the
 * pkuid setter feeds that parent, by recording a keyword; every other accessor just reads or
 * writes its field. Because the line fields are single values, each instance stands for one order
 * line, and several lines of one order need one object each.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;

import java.io.Serializable;
import java.util.Date;

public class CustomerSimpleOrderValueObject extends LogInfoValueObject implements Serializable{

	private String docNotes ;
	private String notes;		//大文本
	private String bcd;
	private Date inDate;
	private String busPsn;
	private String conno;
	/**
	 * gift and show are boxed Integers, so null means unset, and unboxing them without a check
	 * throws a NullPointerException.
	 */
	private Integer gift;
	/**
	 * Stored by its abstract type, so any concrete dealing object fits; the reference is kept as
	 * given.
	 */
	private AbstractDealingValueObject contact ;
	
	private String orgCode;
	
	private String inPsn;
	private String pkuid;
	private String skuno;
	private String skuName;
	private String spec;
	private String model;
	private String unitid;
	private String unitDesc;
	/**
	 * qty, packageQty, salesPrice and salesAmt start at null and are not tied together; salesAmt
	 * is not computed here from the price and quantity.
	 */
	private Double qty;
	private Double packageQty;
	private String salUnit;
	private Double salesPrice;
	private Double salesAmt;
	private String conName;
	private Integer show;
	private String busPsnName;
	private String inPsnName;
	private String orgName;
	

	
	
	/**
	 * Names such as inPsnName, busPsnName and orgName sit beside their codes and are set
	 * separately; nothing here keeps a name in step with its code.
	 */
	public String getInPsnName() {
		return inPsnName;
	}

	public void setInPsnName(String inPsnName) {
		this.inPsnName = inPsnName;
	}

	public String getBcd() {
		return bcd;
	}

	public void setBcd(String bcd) {
		this.bcd = bcd;
	}

	public String getBusPsn() {
		return busPsn;
	}

	public void setBusPsn(String busPsn) {
		this.busPsn = busPsn;
	}

	public String getBusPsnName() {
		return busPsnName;
	}

	public void setBusPsnName(String busPsnName) {
		this.busPsnName = busPsnName;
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

	public AbstractDealingValueObject getContact() {
		return contact;
	}

	public void setContact(AbstractDealingValueObject contact) {
		this.contact = contact;
	}

	public String getDocNotes() {
		return docNotes;
	}

	public void setDocNotes(String docNotes) {
		this.docNotes = docNotes;
	}

	public Integer getGift() {
		return gift;
	}

	public void setGift(Integer gift) {
		this.gift = gift;
	}

	public Date getInDate() {
		return inDate;
	}

	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	public String getInPsn() {
		return inPsn;
	}

	public void setInPsn(String inPsn) {
		this.inPsn = inPsn;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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

	public Double getPackageQty() {
		return packageQty;
	}

	public void setPackageQty(Double packageQty) {
		this.packageQty = packageQty;
	}

	public String getPkuid() {
		return pkuid;
	}

	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
		// Null is stored without a keyword. Otherwise the keyword is the runtime class's simple
		// name, the label docode and the value. For example, setPkuid("P7") on this class records
		// CustomerSimpleOrderValueObject.docode:P7, while a subclass would record its own name
		// instead.
		if (pkuid != null) {
			this.addKeyWord(this.getClass().getSimpleName() + ".docode"
					+ ":" + pkuid);
		}
	}

	public Double getQty() {
		return qty;
	}

	public void setQty(Double qty) {
		this.qty = qty;
	}

	public Double getSalesAmt() {
		return salesAmt;
	}

	public void setSalesAmt(Double salesAmt) {
		this.salesAmt = salesAmt;
	}

	public Double getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(Double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public String getSalUnit() {
		return salUnit;
	}

	public void setSalUnit(String salUnit) {
		this.salUnit = salUnit;
	}

	public Integer getShow() {
		return show;
	}

	public void setShow(Integer show) {
		this.show = show;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuno() {
		return skuno;
	}

	public void setSkuno(String skuno) {
		this.skuno = skuno;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getUnitDesc() {
		return unitDesc;
	}

	public void setUnitDesc(String unitDesc) {
		this.unitDesc = unitDesc;
	}

	public String getUnitid() {
		return unitid;
	}

	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}

}
