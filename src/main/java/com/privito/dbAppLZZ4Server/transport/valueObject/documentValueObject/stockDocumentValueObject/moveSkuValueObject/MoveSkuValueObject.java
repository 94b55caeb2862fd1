/*
 * Carries a move-SKU document header together with its lines and the shared ext, fee and fin child
 * records, built on AbstractDocumentValueObject. Callers fill it through the setters or by adding
 * to the collections the getters return. No method reads across fields, so feeAmt and totalAmt are
 * stored as given and are not summed from items or fees. Unlike the other-in and other-out stock
 * headers, it holds no contact and no conno/conName fields.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.moveSkuValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class MoveSkuValueObject extends AbstractDocumentValueObject {

    private Double feeAmt;
    /**
     * Every collection starts as an empty ArrayList, so a new object returns non-null, empty
     * collections and callers may add to them directly. A getter returns null only after its
     * setter has been given null.
     */
    private Collection<MoveSkuItemValueObject> items = new ArrayList();
    private String orgCode;
    private String orgName;
    private Integer redFlag;
    private Double totalAmt;
    private Collection<DocumentExtValueObject> exts = new ArrayList();
    private Collection<DocumentFeeValueObject> fees = new ArrayList();
    private Collection<DocumentFinValueObject> fins = new ArrayList();

    public Collection<DocumentExtValueObject> getExts() {
        return this.exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Collection<DocumentFeeValueObject> getFees() {
        return this.fees;
    }

    public void setFees(Collection<DocumentFeeValueObject> fees) {
        this.fees = fees;
    }

    public Collection<DocumentFinValueObject> getFins() {
        return this.fins;
    }

    public void setFins(Collection<DocumentFinValueObject> fins) {
        this.fins = fins;
    }

    public Collection<MoveSkuItemValueObject> getItems() {
        return this.items;
    }

    /**
     * Stores the given collection itself rather than a copy, so later changes the caller makes to
     * it show up here.
     */
    public void setItems(Collection<MoveSkuItemValueObject> items) {
        this.items = items;
    }

    public Double getFeeAmt() {
        return this.feeAmt;
    }

    public void setFeeAmt(Double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getRedFlag() {
        return this.redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }

    public Double getTotalAmt() {
        return this.totalAmt;
    }

    public void setTotalAmt(Double totalAmt) {
        this.totalAmt = totalAmt;
    }
}
