/*
 * Holds the price, amount, tax, discount and warehouse figures that the item rows of a customer
 * change document share, on top of what AbstractDocumentItemValueObject supplies.
 * CustomerChangeInItemValueObject and CustomerChangeOutItemValueObject extend it with their own
 * few fields, and CustomerChangeValueObject keeps one list of each. Every accessor reads or writes
 * one field with no calculation, so related amounts such as salesAmt and salesNoTaxAmt are never
 * derived from each other here.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class AbstractCustomerChangeItemValueObject extends AbstractDocumentItemValueObject {

  /**
   * Monetary and rate values are boxed Doubles, so they are null when unset, and arithmetic on
   * them uses binary floating point; for example, 0.1 + 0.2 yields 0.30000000000000004 rather than
   * 0.3.
   */
  private Double disAmt;// 折扣额

  private Double discount;// 折扣率

  /**
   * gift is an Integer flag whose codes this class does not define, and it is stored and returned
   * as given.
   */
  private Integer gift;// 是否赠品

  private Double inTax;// 税额

  private Date matuDate;// 到期日

  private Double oriSalesAmt;// 源销售金额

  private Double oriSalesPrice;// 源销售价格

  private Double outTax;// 销项税额

  private Double purAmt;// 采购金额

  private Double purNoTaxAmt;// 不含税采购金额

  private Double purPrice;// 采购单价

  private Double salesAmt;// 销售金额

  private Double salesNoTaxAmt;// 不含税销售金额

  private Double salesPrice;// 销售单价

  /**
   * sno is not kept unique or in order here, and each row carries whatever value callers assign.
   */
  private Integer sno;// 序号

  private String whName;// 仓库名称

  private String whno;// 仓库编码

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
   * Returns the stored Date instance, so a caller that mutates it alters this row's maturity date.
   */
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
