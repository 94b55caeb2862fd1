/*
 * Carries one purchase change document between layers: header amounts and organisation fields plus
 * six collections. Two of them, outItems and inItems, hold the item beans of this package, and the
 * other four, exts, fees, payFins and fins, hold shared document types. payFins and fins are both
 * typed DocumentFinValueObject. Each collection starts as an empty ArrayList, and getters and
 * setters hand collections in and out by reference. No header amount is computed from the items or
 * fees here.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractContactDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class PurchaseChangeValueObject extends AbstractContactDocumentValueObject
{
    /**
     * accAmt, disAmt, feeAmt and totalAmt change only through their own setters, since no method
     * sums item or fee values into them.
     */
    private Double accAmt;

    private Double disAmt;

    private Double feeAmt;

    private String orgCode;

    private String orgName;

    /**
     * Null until set, and unboxing a null redFlag into an int throws NullPointerException.
     */
    private Integer redFlag;

    private Double totalAmt;

    /**
     * Initialised inline, so a newly built object returns an empty collection and a caller can add
     * to it without a null check.
     */
    private Collection<PurchaseChangeOutItemValueObject> outItems = new ArrayList<PurchaseChangeOutItemValueObject>();

    private Collection<PurchaseChangeInItemValueObject> inItems = new ArrayList<PurchaseChangeInItemValueObject>();

    private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();

    private Collection<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();

    /**
     * payFins and fins share one element type, so only the field a value sits in tells the two
     * lists apart.
     */
    private Collection<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();

    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

    /**
     * The stored collection itself is returned, so adding or removing through the result changes
     * this object.
     */
    public Collection<PurchaseChangeOutItemValueObject> getOutItems() {
        return outItems;
    }

    /**
     * The argument is kept by reference, so later edits to the caller's collection show through
     * getOutItems. Passing null makes getOutItems return null instead of an empty list.
     */
    public void setOutItems(Collection<PurchaseChangeOutItemValueObject> outItems) {
        this.outItems = outItems;
    }

    public Collection<PurchaseChangeInItemValueObject> getInItems() {
        return inItems;
    }

    public void setInItems(Collection<PurchaseChangeInItemValueObject> inItems) {
        this.inItems = inItems;
    }

    public Collection<DocumentFinValueObject> getPayFins() {
        return payFins;
    }

    public void setPayFins(Collection<DocumentFinValueObject> payFins) {
        this.payFins = payFins;
    }

    public Collection<DocumentFinValueObject> getFins() {
        return fins;
    }

    public void setFins(Collection<DocumentFinValueObject> fins) {
        this.fins = fins;
    }

    public Collection<DocumentFeeValueObject> getFees() {
        return fees;
    }

    public void setFees(Collection<DocumentFeeValueObject> fees) {
        this.fees = fees;
    }

    public Collection<DocumentExtValueObject> getExts() {
        return exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Double getAccAmt() {
        return accAmt;
    }

    public void setAccAmt(Double accAmt) {
        this.accAmt = accAmt;
    }

    public Double getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(Double disAmt) {
        this.disAmt = disAmt;
    }

    public Double getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(Double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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
