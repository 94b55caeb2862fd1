/*
 * Carries the figures of one customer order line between layers: prices, amounts, quantities, tax,
 * discount and the gift and show flags. These sit on top of whatever the inherited document item
 * already holds. It has no logic of its own: each getter returns its field and each setter
 * overwrites it. Any relation between price, quantity and amount must therefore be kept by the
 * code that fills the object.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

public class CustomerOrderItemValueObject extends AbstractDocumentItemValueObject{
	
	/**
	 * Boxed Integer, like gift and sno, so null marks a value that was never set; a caller that
	 * unboxes it into an int without a check gets a NullPointerException.
	 */
	private Integer show;
	
	
	/**
	 * All money and quantity fields are boxed Double, start as null and carry binary
	 * floating-point rounding; no field here is derived from another.
	 */
	private Double oriSalesAmt;
	private Double chkQty;
	private Double chkSalesAmt;
	private Double disAmt; //分单折扣金额
	private Double discount;
	private Integer gift;
	private Double  noTaxAmt;
	private Double  oriSalesPrice;
	private Double  outTax;
	private Double  salesAmt;
	private Double  salesPrice;
	private Integer sno;

	public Integer getShow() {
		return show;
	}
	public void setShow(Integer show) {
		this.show = show;
	}
	public Double getOriSalesAmt() {
		return oriSalesAmt;
	}
	public void setOriSalesAmt(Double oriSalesAmt) {
		this.oriSalesAmt = oriSalesAmt;
	}
	public Double getChkQty() {
		return chkQty;
	}
	public void setChkQty(Double chkQty) {
		this.chkQty = chkQty;
	}
	public Double getChkSalesAmt() {
		return chkSalesAmt;
	}
	public void setChkSalesAmt(Double chkSalesAmt) {
		this.chkSalesAmt = chkSalesAmt;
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
	public Double getNoTaxAmt() {
		return noTaxAmt;
	}
	public void setNoTaxAmt(Double noTaxAmt) {
		this.noTaxAmt = noTaxAmt;
	}
	public Double getOriSalesPrice() {
		return oriSalesPrice;
	}
	public void setOriSalesPrice(Double oriSalesPrice) {
		this.oriSalesPrice = oriSalesPrice;
	}
	public Double getOutTax() {
		return outTax;
	}
	public void setOutTax(Double outTax) {
		this.outTax = outTax;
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
	
	public Integer getSno() {
		return sno;
	}
	public void setSno(Integer sno) {
		this.sno = sno;
	}

}
