/*
 * Carries one purchase plan line as nullable boxed fields with direct getters and setters, beside
 * what the inherited item base holds. Order quantity and amount sit next to the line's own price
 * and amounts, but none is derived from another here. Whoever fills the item must keep them
 * consistent.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchasePlanValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

public class PurchasePlanItemValueObject extends AbstractDocumentItemValueObject {
	private Double orderAmt;
	private Double orderQty;
	private String conName;
	private String conno;
	/**
	 * This is an Integer, not a boolean, so any integer or null passes. The same holds for sno,
	 * which nothing here assigns or keeps unique.
	 */
	private Integer gift;
	private Double inTax;
	private Double noTaxAmt;
	private Double purAmt;
	private Double purPrice;
	private Integer sno;
	public Double getOrderAmt() {
		return orderAmt;
	}
	public void setOrderAmt(Double orderAmt) {
		this.orderAmt = orderAmt;
	}
	public Double getOrderQty() {
		return orderQty;
	}
	public void setOrderQty(Double orderQty) {
		this.orderQty = orderQty;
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
	public Integer getGift() {
		return gift;
	}
	public void setGift(Integer gift) {
		this.gift = gift;
	}
	public Double getInTax() {
		return inTax;
	}
	public void setInTax(Double inTax) {
		this.inTax = inTax;
	}
	public Double getNoTaxAmt() {
		return noTaxAmt;
	}
	public void setNoTaxAmt(Double noTaxAmt) {
		this.noTaxAmt = noTaxAmt;
	}
	public Double getPurAmt() {
		return purAmt;
	}
	public void setPurAmt(Double purAmt) {
		this.purAmt = purAmt;
	}
	public Double getPurPrice() {
		return purPrice;
	}
	public void setPurPrice(Double purPrice) {
		this.purPrice = purPrice;
	}
	public Integer getSno() {
		return sno;
	}
	public void setSno(Integer sno) {
		this.sno = sno;
	}
	
}
