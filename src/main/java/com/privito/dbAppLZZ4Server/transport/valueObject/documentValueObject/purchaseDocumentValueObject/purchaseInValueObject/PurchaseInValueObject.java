/*
 * Carries one purchase-in document: header amounts and organisation fields plus five collections.
 * One holds items of type PurchaseInItemValueObject, and the others, exts, fees, payFins and fins,
 * hold shared document types. It matches PurchaseChangeValueObject field for field, except that a
 * single items collection takes the place of outItems and inItems. Collections start as empty
 * ArrayLists and are passed in and out by reference. Header totals are never computed from the
 * items or fees here.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseInValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractContactDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class PurchaseInValueObject extends AbstractContactDocumentValueObject
{
    /**
     * accAmt, disAmt, feeAmt and totalAmt are plain stored values, changed only by their setters.
     */
    private Double accAmt;

    private Double disAmt;

    private Double feeAmt;

    private String orgCode;

    private String orgName;

    /**
     * An unset redFlag is null, so unboxing it into an int throws NullPointerException.
     */
    private Integer redFlag;

    private Double totalAmt;

    /**
     * Starts empty, so callers can add lines through getItems() right away.
     */
    private Collection<PurchaseInItemValueObject> items = new ArrayList<PurchaseInItemValueObject>();

    private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();

    private Collection<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();

    /**
     * payFins and fins hold the same element type, and only the field tells the two apart.
     */
    private Collection<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();

    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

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

    public Collection<DocumentExtValueObject> getExts() {
        return exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Double getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(Double feeAmt) {
        this.feeAmt = feeAmt;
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

    public Collection<PurchaseInItemValueObject> getItems() {
        return items;
    }

    /**
     * The given collection is stored by reference, so later edits to it appear through getItems.
     * Passing null makes getItems return null.
     */
    public void setItems(Collection<PurchaseInItemValueObject> items) {
        this.items = items;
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

    public Collection<DocumentFinValueObject> getPayFins() {
        return payFins;
    }

    public void setPayFins(Collection<DocumentFinValueObject> payFins) {
        this.payFins = payFins;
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
