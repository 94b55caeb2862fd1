/*
 * Carries one line item of an InnerUnParTranValueObject. It has the same in and out warehouse,
 * matuDate, tax, amount, price and sno fields as InnerParTranItemValueObject, and adds gift,
 * outTax and three trans values, each through a getter and setter with no checks. Both item
 * classes extend AbstractDocumentItemValueObject, but neither extends the other, so code that
 * handles both must treat them as separate types.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.innerUnParTranValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class InnerUnParTranItemValueObject extends AbstractDocumentItemValueObject {
    /**
     * gift is an Integer, not a boolean, and nothing here limits it to particular values; null
     * means it was never set.
     */
    private Integer gift; 
    private Double inTax; 
    private String inWhName; 
    private String inWhno; 
    /**
     * The Date is kept by reference, so later changes to the caller's Date object show through
     * getMatuDate.
     */
    private Date matuDate; 
    private Double noTaxAmt; 
    private Double outTax; 
    private String outWhName; 
    private String outWhno; 
    private Double purAmt; 
    private Double purPrice; 
    private Integer sno; 
    /**
     * transAmt, transNoTaxAmt and transPrice sit beside purAmt, noTaxAmt and purPrice as separate
     * values. No method ties a price to an amount, so, for example, setting transPrice to 5.0
     * leaves transAmt unchanged.
     */
    private Double transAmt; 
    private Double transNoTaxAmt; 
    private Double transPrice;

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

    public String getInWhName() {
        return inWhName;
    }

    public void setInWhName(String inWhName) {
        this.inWhName = inWhName;
    }

    public String getInWhno() {
        return inWhno;
    }

    public void setInWhno(String inWhno) {
        this.inWhno = inWhno;
    }

    public Date getMatuDate() {
        return matuDate;
    }

    public void setMatuDate(Date matuDate) {
        this.matuDate = matuDate;
    }

    public Double getNoTaxAmt() {
        return noTaxAmt;
    }

    public void setNoTaxAmt(Double noTaxAmt) {
        this.noTaxAmt = noTaxAmt;
    }

    public Double getOutTax() {
        return outTax;
    }

    public void setOutTax(Double outTax) {
        this.outTax = outTax;
    }

    public String getOutWhName() {
        return outWhName;
    }

    public void setOutWhName(String outWhName) {
        this.outWhName = outWhName;
    }

    public String getOutWhno() {
        return outWhno;
    }

    public void setOutWhno(String outWhno) {
        this.outWhno = outWhno;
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

    public Double getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(Double transAmt) {
        this.transAmt = transAmt;
    }

    public Double getTransNoTaxAmt() {
        return transNoTaxAmt;
    }

    public void setTransNoTaxAmt(Double transNoTaxAmt) {
        this.transNoTaxAmt = transNoTaxAmt;
    }

    public Double getTransPrice() {
        return transPrice;
    }

    public void setTransPrice(Double transPrice) {
        this.transPrice = transPrice;
    }
}
