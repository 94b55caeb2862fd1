/*
 * Carries one line of a receive document as a mutable bean: three Double amounts, a type, an
 * identifier, two source references and a summary, each read and written through a plain getter
 * and setter pair with no checks. ReceiveValueObject keeps these in its docs collection.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.receiveValueObject;

import java.io.Serializable;

/**
 * Every field is a boxed type, so a new instance holds null in each one, and callers must check
 * for null before unboxing an amount.
 */
public class ReceiveDocValueObject implements Serializable {
    private Double blAmt;
    private Double docAmt;
    private String docType;
    private String pkuid;
    private Double recAmt;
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

    public String getPkuid() {
        return pkuid;
    }

    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
    }

    public Double getRecAmt() {
        return recAmt;
    }

    public void setRecAmt(Double recAmt) {
        this.recAmt = recAmt;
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
