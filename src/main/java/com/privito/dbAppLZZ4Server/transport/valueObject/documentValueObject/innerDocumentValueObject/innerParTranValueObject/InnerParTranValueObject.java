/*
 * Carries an InnerParTran document on top of AbstractDocumentValueObject, with separate in and out
 * org code and name pairs. It holds items of InnerParTranItemValueObject, plus ext, fee and fin
 * lists, a fee total, a total and a redFlag. Each list starts empty. Setters store the caller's
 * reference and getters return it, so the caller and this object work on one shared collection.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.innerParTranValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class InnerParTranValueObject extends AbstractDocumentValueObject {
    /**
     * Starts as an empty ArrayList, so callers can add lines through getItems right away; calling
     * setItems with null would leave getItems returning null.
     */
    private Collection<InnerParTranItemValueObject> items = new ArrayList<InnerParTranItemValueObject>();
    private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();
    private Collection<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();
    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();
    /**
     * Neither feeAmt nor totalAmt is computed here from fees or items; each keeps whatever value
     * was last set, or null if it was never set.
     */
    private Double feeAmt;
    private String inOrgCode;
    private String inOrgName;
    private String outOrgCode;
    private String outOrgName;
    /**
     * redFlag is a boxed Integer with no range check, so any int value or null can be stored.
     */
    private Integer redFlag;
    private Double totalAmt;

    public Collection<DocumentExtValueObject> getExts() {
        return exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Collection<DocumentFeeValueObject> getFees() {
        return fees;
    }

    public void setFees(Collection<DocumentFeeValueObject> fees) {
        this.fees = fees;
    }

    public Collection<DocumentFinValueObject> getFins() {
        return fins;
    }

    public void setFins(Collection<DocumentFinValueObject> fins) {
        this.fins = fins;
    }

    public Collection<InnerParTranItemValueObject> getItems() {
        return items;
    }

    public void setItems(Collection<InnerParTranItemValueObject> items) {
        this.items = items;
    }

    public Double getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(Double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getInOrgCode() {
        return inOrgCode;
    }

    public void setInOrgCode(String inOrgCode) {
        this.inOrgCode = inOrgCode;
    }

    public String getInOrgName() {
        return inOrgName;
    }

    public void setInOrgName(String inOrgName) {
        this.inOrgName = inOrgName;
    }

    public String getOutOrgCode() {
        return outOrgCode;
    }

    public void setOutOrgCode(String outOrgCode) {
        this.outOrgCode = outOrgCode;
    }

    public String getOutOrgName() {
        return outOrgName;
    }

    public void setOutOrgName(String outOrgName) {
        this.outOrgName = outOrgName;
    }

    public Integer getRedFlag() {
        return redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }

    public Double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(Double totalAmt) {
        this.totalAmt = totalAmt;
    }
}
