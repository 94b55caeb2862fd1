/*
 * Carries one line of a customer return document as a mutable bean, where every field is private
 * and reached only through its getter and setter, with nothing linking one field to another.
 * Prices, amounts, taxes and cost figures are independent Doubles. Nothing here derives salesAmt
 * from salesPrice or keeps the no-tax amounts in line with inTax and outTax, so the code that
 * fills the object has to keep them consistent.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerReturnValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

/**
 * Every field is a wrapper or reference type and starts null, so a getter returning null means the
 * value was never set, which differs from zero. Unboxing such a null, as in double d =
 * getSalesAmt(), throws NullPointerException.
 */
public class CustomerReturnItemValueObject extends AbstractDocumentItemValueObject {
	
	//优惠金额
	private Double disAmt;
	
	//折扣
	private Double discount;
	
	//赠品
	private Integer gift;
	
	//所含税
	private Double inTax;
	
	//有效期
	private Date matuDate;
	
	//原销售总金额
	private Double oriSalesAmt;
	
	//原单价
	private Double oriSalesPrice;
	
	//所属税
	private Double outTax;
	
	//成本总金额
	private Double purAmt;
	
	//成本不含税总金额
	private Double purNoTaxAmt;
	
	//成本单价
	private Double purPrice;
	
	//销售总金额
	private Double salesAmt;
	
	//销售不含税总金额
	private Double salesNoTaxAmt;
	
	//销售单价
	private Double salesPrice;
	
	//序号
	private Integer sno;
	
	//仓库名称
	private String whName;
	
	//仓库编号
	private String whno;
	
	/**
	 * prodDate is stored on its own, and setting it and shelfLife does not fill in matuDate. This
	 * class fixes no unit for shelfLife.
	 */
	private Date prodDate;
	
	private Integer shelfLife;

	/**
	 * Returns the stored Date itself, not a copy, and java.util.Date is mutable, so calling
	 * setTime on the result changes this item. The same holds for getMatuDate and for a Date
	 * passed to either setter.
	 */
	public Date getProdDate() {
		return prodDate;
	}

	public void setProdDate(Date prodDate) {
		this.prodDate = prodDate;
	}

	public Integer getShelfLife() {
		return shelfLife;
	}

	public void setShelfLife(Integer shelfLife) {
		this.shelfLife = shelfLife;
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

	public Date getMatuDate() {
		return matuDate;
	}

	public void setMatuDate(Date matuDate) {
		this.matuDate = matuDate;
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

	public Double getSalesAmt() {
		return salesAmt;
	}

	public void setSalesAmt(Double salesAmt) {
		this.salesAmt = salesAmt;
	}

	public Double getSalesNoTaxAmt() {
		return salesNoTaxAmt;
	}

	public void setSalesNoTaxAmt(Double salesNoTaxAmt) {
		this.salesNoTaxAmt = salesNoTaxAmt;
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

	public Double getOriSalesAmt() {
		return oriSalesAmt;
	}

	public void setOriSalesAmt(Double oriSalesAmt) {
		this.oriSalesAmt = oriSalesAmt;
	}
		
}
