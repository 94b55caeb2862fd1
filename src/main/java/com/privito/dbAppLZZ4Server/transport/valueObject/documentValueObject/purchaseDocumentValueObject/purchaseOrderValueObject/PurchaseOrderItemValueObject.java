/*
 * Carries one purchase order line as nullable fields with plain getters and setters, on top of
 * what the inherited item base holds. Nothing here computes or checks one value against another.
 * Each setter stores exactly what it is given and each getter returns it, so any relation between
 * price, amount, quantity and tax must be kept by the code that fills the item.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseOrderValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

public class PurchaseOrderItemValueObject extends AbstractDocumentItemValueObject {
	/**
	 * Every numeric field is a boxed Double or Integer, so each starts as null. A caller must
	 * check for null before unboxing, or a NullPointerException follows.
	 */
	private Double chkPurAmt;
	private Double chkQty;
	private Double disAmt;
	private Double discount;
	/**
	 * This is an Integer rather than a boolean, so any integer value, and null, is accepted. No
	 * range is enforced here.
	 */
	private Integer gift;
	private Double inTax;
	private Double noTaxAmt;
	private Double oriPurAmt;
	private Double oriPurPrice;
	private String planCode;
	private Double purAmt;
	private Double purPrice;
	/**
	 * Nothing in this class assigns or checks sno, so uniqueness or order across the lines of one
	 * order depends on whoever sets it.
	 */
	private Integer sno;
	private String srcTuid;
	private String summary;
	public Double getOriPurAmt() {
		return oriPurAmt;
	}
	public void setOriPurAmt(Double oriPurAmt) {
		this.oriPurAmt = oriPurAmt;
	}
	public Double getChkPurAmt() {
		return chkPurAmt;
	}
	public void setChkPurAmt(Double chkPurAmt) {
		this.chkPurAmt = chkPurAmt;
	}
	public Double getChkQty() {
		return chkQty;
	}
	public void setChkQty(Double chkQty) {
		this.chkQty = chkQty;
	}
	public Double getDisAmt() {
		return disAmt;
	}
	public void setDisAmt(Double disAmt) {
		this.disAmt = disAmt;
	}
	public Double getDiscount() {
		return discount;
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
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
	public Double getOriPurPrice() {
		return oriPurPrice;
	}
	public void setOriPurPrice(Double oriPurPrice) {
		this.oriPurPrice = oriPurPrice;
	}
	public String getPlanCode() {
		return planCode;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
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
	public String getSrcTuid() {
		return srcTuid;
	}
	public void setSrcTuid(String srcTuid) {
		this.srcTuid = srcTuid;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
}
