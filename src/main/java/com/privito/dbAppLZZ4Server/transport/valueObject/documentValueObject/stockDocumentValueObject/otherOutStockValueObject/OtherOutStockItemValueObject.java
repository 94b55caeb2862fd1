/*
 * Holds one line of an other-out-stock document, adding a single whno/whName pair, matuDate, and
 * amount and price values to AbstractDocumentItemValueObject. OtherOutStockValueObject collects
 * these lines. It has the same fields as OtherInStockItemValueObject except gift, prodDate and
 * shelfLife.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.otherOutStockValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class OtherOutStockItemValueObject extends AbstractDocumentItemValueObject {

    private Double inTax;
    private Date matuDate;
    private Double noTaxAmt;
    private Double purAmt;
    private Double purPrice;
    /**
     * sno is a boxed Integer that nothing here assigns or checks, so it stays null unless set.
     * This class does not enforce any uniqueness across the lines of one document.
     */
    private Integer sno;
    private String whName;
    private String whno;

    public Double getInTax() {
        return this.inTax;
    }

    public void setInTax(Double inTax) {
        this.inTax = inTax;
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

    public String getWhName() {
        return this.whName;
    }

    public void setWhName(String whName) {
        this.whName = whName;
    }

    public String getWhno() {
        return this.whno;
    }

    public void setWhno(String whno) {
        this.whno = whno;
    }
}
