/*
 * Extends the shared processing line fields with four more nullable values, each set on its own.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.processingValueObject;

import java.util.Date;

public class ProcessingOutItemValueObject extends AbstractProcessingItemValueObject {
    private Double advPurAmt;

    private Double advPurPrice;

    /**
     * prodDate, shelfLife and the inherited matuDate are independent fields; nothing here computes
     * one from the others, so whoever fills the object must keep them consistent.
     */
    private Date prodDate;

    private Integer shelfLife;

    public Double getAdvPurAmt() {
        return advPurAmt;
    }

    public void setAdvPurAmt(Double advPurAmt) {
        this.advPurAmt = advPurAmt;
    }

    public Double getAdvPurPrice() {
        return advPurPrice;
    }

    public void setAdvPurPrice(Double advPurPrice) {
        this.advPurPrice = advPurPrice;
    }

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
}
