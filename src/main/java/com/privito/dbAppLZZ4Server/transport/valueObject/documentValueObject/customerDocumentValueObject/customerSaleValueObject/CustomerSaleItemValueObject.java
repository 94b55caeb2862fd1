/*
 * Describes one line of a customer sale document as a plain getter and setter bean. It has the
 * same price, amount, tax, cost and warehouse fields as the return line, plus a link to a source
 * order, a summary and a display mode. No method computes or checks anything, so keeping salesAmt,
 * disAmt and oriSalesAmt consistent with the prices and discount is left to whoever fills the
 * object.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

/**
 * All fields are wrappers or references and start null. Unset numbers therefore read back as null
 * rather than 0, and using them in arithmetic unboxes them and throws NullPointerException.
 */
public class CustomerSaleItemValueObject extends AbstractDocumentItemValueObject  {
	
	//优惠金额
	private Double disAmt;
	
	//折扣
	private Double discount;
	
	//是否赠品
	private Integer gift;
	
	//所含税
	private Double inTax;
	
	//有效期
	private Date matuDate;
	
	//0执行单品折扣，1 执行单项折扣
	private Integer show;
	
	//订单编号
	private String orderCode;
	
	//原总金额
	private Double oriSalesAmt;
	
	//原单价
	private Double oriSalesPrice;
	
	//所属税
	private Double outTax;
	
	//成本金额
	private Double purAmt;
	
	//成本不含税金额
	private Double purNoTaxAmt;
	
	//成本单价
	private Double purPrice;
	
	//销售金额
	private Double salesAmt;
	
	//销售不含税金额
	private Double salesNoTaxAmt;
	
	//销售单价
	private Double salesPrice;
	
	//序号
	private Integer sno;
	
	//订单Tuid
	private String srcTuid;
	
	//摘要
	private String summary;
	
	//仓库名称
	private String whName;
	
	//仓库编号
	private String whno;
	
	

	/**
	 * Neither this getter nor setShow checks the value, so null or any number other than those the
	 * field comment lists is stored and returned unchanged.
	 */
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

	/**
	 * Returns the stored mutable Date rather than a copy, so changing it through the result
	 * changes this line's matuDate.
	 */
	public Date getMatuDate() {
		return matuDate;
	}

	public void setMatuDate(Date matuDate) {
		this.matuDate = matuDate;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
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

	/**
	 * srcTuid and orderCode are set separately. Nothing here checks that they name the same order,
	 * and either may be null or empty.
	 */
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
}
