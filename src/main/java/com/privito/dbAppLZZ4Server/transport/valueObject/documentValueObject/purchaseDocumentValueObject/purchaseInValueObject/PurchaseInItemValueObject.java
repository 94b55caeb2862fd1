/*
 * Holds one line of the items collection of PurchaseInValueObject, as a plain bean over
 * AbstractDocumentItemValueObject. It contains every field of PurchaseChangeInItemValueObject with
 * the same type, plus orderCode, srcTuid and summary. Each getter returns its field and each
 * setter stores the argument as given. No code here fills a default, derives an amount or checks a
 * value, so unset fields are null and any call order works.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseInValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class PurchaseInItemValueObject extends AbstractDocumentItemValueObject
{
    /**
     * Amounts and prices are Double, so sums of them carry binary rounding: for example, 0.1 + 0.2
     * evaluates to 0.30000000000000004.
     */
    private Double disAmt;

    private Double discount;

    private Integer gift;

    private Double inTax;

    private Date matuDate;

    private Double noTaxAmt;

    /**
     * orderCode and srcTuid are plain strings, and nothing here looks them up or checks that they
     * match another record.
     */
    private String orderCode;

    private Double oriPurAmt;

    private Double oriPurPrice;

    private Date prodDate;

    private Double purAmt;

    private Double purPrice;

    /**
     * shelfLife, prodDate and matuDate are kept apart, and no date arithmetic here derives one
     * from the others.
     */
    private Integer shelfLife;

    private Integer sno; //明细序号

    private String srcTuid; //源单Tuid

    private String summary; //描述

    private String whName; //仓库名称

    private String whno; //仓库编码

    /**
     * The accessors for oriPurAmt, orderCode and srcTuid come before the rest, out of field order,
     * and this ordering has no effect on behaviour.
     */
    public Double getOriPurAmt() {
        return oriPurAmt;
    }

    public void setOriPurAmt(Double oriPurAmt) {
        this.oriPurAmt = oriPurAmt;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSrcTuid() {
        return srcTuid;
    }

    public void setSrcTuid(String srcTuid) {
        this.srcTuid = srcTuid;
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

    /**
     * Null is a valid stored value here, but unboxing it into an int throws NullPointerException.
     */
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

    /**
     * The Date reference is stored as given, so the caller's later setTime calls on it change what
     * getMatuDate returns; prodDate behaves the same way.
     */
    public void setMatuDate(Date matuDate) {
        this.matuDate = matuDate;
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

    public Date getProdDate() {
        return prodDate;
    }

    public void setProdDate(Date prodDate) {
        this.prodDate = prodDate;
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

    public Integer getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Integer shelfLife) {
        this.shelfLife = shelfLife;
    }

    public Integer getSno() {
        return sno;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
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
