/*
 * Holds the per-line values of a move-SKU document as mutable properties, on top of what
 * AbstractDocumentItemValueObject already carries. Each line names two locations, an in pair
 * (inWhno/inWhName) and an out pair (outWhno/outWhName), where the other stock item types carry
 * one whno/whName pair. MoveSkuValueObject gathers these lines in its items collection.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.moveSkuValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class MoveSkuItemValueObject extends AbstractDocumentItemValueObject {
    /**
     * All numeric fields are boxed, so null stands for an unset value apart from zero. Unboxing a
     * null getter result into a double or int throws NullPointerException.
     */
    private Double inTax;
    private String inWhName;
    private String inWhno;
    /**
     * The getter hands back the stored Date itself, so a caller who mutates it changes this line's
     * value too.
     */
    private Date matuDate;
    private Double noTaxAmt;
    private String outWhName;
    private String outWhno;
    private Double purAmt;
    private Double purPrice;
    private Integer sno;

    public Double getInTax() {
        return this.inTax;
    }

    public void setInTax(Double inTax) {
        this.inTax = inTax;
    }

    public String getInWhName() {
        return this.inWhName;
    }

    public void setInWhName(String inWhName) {
        this.inWhName = inWhName;
    }

    public String getInWhno() {
        return this.inWhno;
    }

    public void setInWhno(String inWhno) {
        this.inWhno = inWhno;
    }

    public Date getMatuDate() {
        return this.matuDate;
    }

    public void setMatuDate(Date matuDate) {
        this.matuDate = matuDate;
    }

    public Double getNoTaxAmt() {
        return this.noTaxAmt;
    }

    public void setNoTaxAmt(Double noTaxAmt) {
        this.noTaxAmt = noTaxAmt;
    }

    public String getOutWhName() {
        return this.outWhName;
    }

    public void setOutWhName(String outWhName) {
        this.outWhName = outWhName;
    }

    public String getOutWhno() {
        return this.outWhno;
    }

    public void setOutWhno(String outWhno) {
        this.outWhno = outWhno;
    }

    public Double getPurAmt() {
        return this.purAmt;
    }

    public void setPurAmt(Double purAmt) {
        this.purAmt = purAmt;
    }

    public Double getPurPrice() {
        return this.purPrice;
    }

    public void setPurPrice(Double purPrice) {
        this.purPrice = purPrice;
    }

    public Integer getSno() {
        return this.sno;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }
}
