/*
 * Carries the per-line values of one overflow stock document as a mutable bean, with each private
 * field read and written only through its paired getter and setter, without checks or derived
 * values. It declares the same eight fields as AbstractProcessingItemValueObject but extends
 * AbstractDocumentItemValueObject directly, so a field added to one is not seen by the other.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.overflowStockValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class OverflowStockItemValueObject extends AbstractDocumentItemValueObject {
    /**
     * Boxed Double fields start as null, not zero, so code that unboxes them must handle an unset
     * value.
     */
    private Double inTax;

    /**
     * The getter returns the stored Date itself, so a caller that changes it changes this item.
     */
    private Date matuDate;

    private Double purAmt;

    private Double purNoTaxAmt;

    private Double purPrice;

    private Integer sno;

    private String whName;

    private String whno;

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
}
