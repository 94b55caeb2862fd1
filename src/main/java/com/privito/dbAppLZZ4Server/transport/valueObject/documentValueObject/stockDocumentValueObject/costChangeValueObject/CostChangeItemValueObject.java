/*
 * Holds one line of a cost change document on top of whatever AbstractDocumentItemValueObject
 * supplies: old and new purchase price and amounts, the adjustment amounts, inTax, sno and
 * warehouse fields. There is no logic: each getter returns its field and each setter overwrites
 * it, with no checks and nothing derived from another field. The old, new and adjust figures
 * therefore agree only if the code that fills them makes them agree. Every field is a boxed type
 * that starts as null, so an unset value can be told apart from zero.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.costChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

/**
 调价明细表
 */
public class CostChangeItemValueObject extends AbstractDocumentItemValueObject {


    /**
     * Not computed here; setting newPurAmt, oldPurAmt or the no-tax amounts leaves this value as
     * it was.
     */
    private Double adjustAmt;
    private Double adjustNoTaxAmt;
    private Double inTax;
    private Double newNoTaxAmt;
    private Double newPurAmt;
    private Double newPurPrice;
    private Double oldNoTaxAmt;
    private Double oldPurAmt;
    private Double oldPurPrice;
    /**
     * Boxed Integer, so it is null until set; nothing here checks that it is unique among the
     * items of one document.
     */
    private Integer sno;
    /**
     * whName and whno are set separately, and this class does not check that the name matches the
     * number.
     */
    private String whName;
    private String whno;



    /**
     * Returns null until setAdjustAmt is called, and unboxing that null into a double throws
     * NullPointerException.
     */
    public Double getAdjustAmt() {
        return this.adjustAmt;
    }

    public void setAdjustAmt(Double adjustAmt) {
        this.adjustAmt = adjustAmt;
    }

    public Double getAdjustNoTaxAmt() {
        return this.adjustNoTaxAmt;
    }

    public void setAdjustNoTaxAmt(Double adjustNoTaxAmt) {
        this.adjustNoTaxAmt = adjustNoTaxAmt;
    }

    public Double getInTax() {
        return this.inTax;
    }

    public void setInTax(Double inTax) {
        this.inTax = inTax;
    }

    public Double getNewNoTaxAmt() {
        return this.newNoTaxAmt;
    }

    public void setNewNoTaxAmt(Double newNoTaxAmt) {
        this.newNoTaxAmt = newNoTaxAmt;
    }

    public Double getNewPurAmt() {
        return this.newPurAmt;
    }

    public void setNewPurAmt(Double newPurAmt) {
        this.newPurAmt = newPurAmt;
    }

    public Double getNewPurPrice() {
        return this.newPurPrice;
    }

    public void setNewPurPrice(Double newPurPrice) {
        this.newPurPrice = newPurPrice;
    }

    public Double getOldNoTaxAmt() {
        return this.oldNoTaxAmt;
    }

    public void setOldNoTaxAmt(Double oldNoTaxAmt) {
        this.oldNoTaxAmt = oldNoTaxAmt;
    }

    public Double getOldPurAmt() {
        return this.oldPurAmt;
    }

    public void setOldPurAmt(Double oldPurAmt) {
        this.oldPurAmt = oldPurAmt;
    }

    public Double getOldPurPrice() {
        return this.oldPurPrice;
    }

    public void setOldPurPrice(Double oldPurPrice) {
        this.oldPurPrice = oldPurPrice;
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

    /**
     * Stores the value exactly as given, including null or an empty string.
     */
    public void setWhno(String whno) {
        this.whno = whno;
    }


}
