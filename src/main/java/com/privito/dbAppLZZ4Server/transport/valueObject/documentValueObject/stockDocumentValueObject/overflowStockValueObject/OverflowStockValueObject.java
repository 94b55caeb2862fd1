/*
 * Holds one overflow stock document as header fields plus three child collections: the item lines,
 * exts and fins. Each collection starts as an empty ArrayList, so its getter returns a usable
 * collection before any setter runs. Setters keep the given collection by reference, so later
 * changes by the caller show up here, and passing null makes the getter return null. Nothing in
 * the class derives totalAmt from the items' amounts; it keeps whatever value was set.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.overflowStockValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class OverflowStockValueObject extends AbstractDocumentValueObject {
    private Collection<OverflowStockItemValueObject> items = new ArrayList<OverflowStockItemValueObject>();

    private String invenCode;

    private String orgCode;

    private String orgName;

    /**
     * Integer, so null until set; the class does not restrict which values it holds.
     */
    private Integer redFlag;

    private Double totalAmt;

    private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();

    public Collection<DocumentExtValueObject> getExts() {
        return exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Collection<DocumentFinValueObject> getFins() {
        return fins;
    }

    public void setFins(Collection<DocumentFinValueObject> fins) {
        this.fins = fins;
    }

    /**
     * Declared after its accessors, but field initializers run at construction wherever they sit,
     * so fins is already an empty list when getFins is first called.
     */
    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

    public Collection<OverflowStockItemValueObject> getItems() {
        return items;
    }

    public void setItems(Collection<OverflowStockItemValueObject> items) {
        this.items = items;
    }

    public String getInvenCode() {
        return invenCode;
    }

    public void setInvenCode(String invenCode) {
        this.invenCode = invenCode;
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
