/*
 * Describes one document line attached to a payment: three amounts, a document type, several
 * identifiers and a summary text. As a Serializable bean of String and Double fields with only
 * getters and setters, it can be written by Java serialization and carries values unchanged
 * between the code that fills it and the code that reads it.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.paymentValueObject;

import java.io.Serializable;

/**
 * Implements Serializable directly rather than by extending a document base class as the other
 * value objects here do.
 */
public class PaymentDocValueObject implements Serializable {

    /**
     * All three amounts are boxed Doubles stored as given; nothing here relates blAmt, docAmt and
     * payAmt to each other, and any may be null.
     */
    private Double blAmt;
    private Double docAmt;
    private String docType;
    private Double payAmt;
    /**
     * Identifier strings are kept as plain text with no format or null check.
     */
    private String pkuid;
    private String srcCode;
    private String srcTuid;
    private String summary;

    public Double getBlAmt() {
        return blAmt;
    }

    public void setBlAmt(Double blAmt) {
        this.blAmt = blAmt;
    }

    public Double getDocAmt() {
        return docAmt;
    }

    public void setDocAmt(Double docAmt) {
        this.docAmt = docAmt;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public Double getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(Double payAmt) {
        this.payAmt = payAmt;
    }

    public String getPkuid() {
        return pkuid;
    }

    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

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
}
