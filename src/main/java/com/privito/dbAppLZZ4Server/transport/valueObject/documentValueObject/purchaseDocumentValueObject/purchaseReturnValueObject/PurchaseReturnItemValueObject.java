/*
 * Carries one purchase return line as nullable fields with plain accessors on top of the inherited
 * item base. It holds return and purchase prices and amounts, tax figures, a discount, the whno
 * and whName strings, and a Date. Accessors come first and fields last, which Java permits because
 * instance methods may name fields declared later in the class. No method derives one amount from
 * another, so return and purchase figures agree only if the caller sets them that way.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseReturnValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class PurchaseReturnItemValueObject extends AbstractDocumentItemValueObject {
	public Double getOriRetAmt() {
		return oriRetAmt;
	}
	public void setOriRetAmt(Double oriRetAmt) {
		this.oriRetAmt = oriRetAmt;
	}
	/**
	 * Declared among the accessors rather than with the other fields. Since it has no initialiser,
	 * its position changes nothing, and it starts null.
	 */
	private Double oriRetAmt;
	public Integer getGift() {
		return gift;
	}
	public void setGift(Integer gift) {
		this.gift = gift;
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
	public Double getInTax() {
		return inTax;
	}
	public void setInTax(Double inTax) {
		this.inTax = inTax;
	}
	/**
	 * Returns the stored Date itself, so a caller that changes it also changes this item.
	 */
	public Date getMatuDate() {
		return matuDate;
	}
	public void setMatuDate(Date matuDate) {
		this.matuDate = matuDate;
	}
	public Double getOriRetPrice() {
		return oriRetPrice;
	}
	public void setOriRetPrice(Double oriRetPrice) {
		this.oriRetPrice = oriRetPrice;
	}
	public Double getOutTax() {
		return outTax;
	}
	public void setOutTax(Double outTax) {
		this.outTax = outTax;
	}
	public Double getPurAmt() {
		return purAmt;
	}
	public void setPurAmt(Double purAmt) {
		this.purAmt = purAmt;
	}
	public Double getPurNoTaxAmt() {
		return purNoTaxAmt;
	}
	public void setPurNoTaxAmt(Double purNoTaxAmt) {
		this.purNoTaxAmt = purNoTaxAmt;
	}
	public Double getPurPrice() {
		return purPrice;
	}
	public void setPurPrice(Double purPrice) {
		this.purPrice = purPrice;
	}
	public Double getRetAmt() {
		return retAmt;
	}
	public void setRetAmt(Double retAmt) {
		this.retAmt = retAmt;
	}
	public Double getRetNoTaxAmt() {
		return retNoTaxAmt;
	}
	public void setRetNoTaxAmt(Double retNoTaxAmt) {
		this.retNoTaxAmt = retNoTaxAmt;
	}
	public Double getRetPrice() {
		return retPrice;
	}
	public void setRetPrice(Double retPrice) {
		this.retPrice = retPrice;
	}
	public Integer getSno() {
		return sno;
	}
	public void setSno(Integer sno) {
		this.sno = sno;
	}
	public String getWhName() {
		return whName;
	}
	public void setWhName(String whName) {
		this.whName = whName;
	}
	public String getWhno() {
		return whno;
	}
	public void setWhno(String whno) {
		this.whno = whno;
	}
	private Double disAmt;
	private Double inTax;
	private Double outTax;
	/**
	 * This is an Integer, so any value or null is accepted, and no range is checked.
	 */
	private Integer gift;
	private Double discount;
	private Date matuDate;
	private Double oriRetPrice;
	private Double purAmt;
	private Double purNoTaxAmt;
	private Double purPrice;
	private Double retAmt;
	private Double retNoTaxAmt;
	private Double retPrice;
	private Integer sno;
	private String whName;
	private String whno;

}
