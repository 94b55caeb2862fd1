/*
 * Carries a lost stock document header: item lines, ext and fin lists, invenCode, organisation
 * code and name, redFlag and totalAmt. The three collections start as empty ArrayLists and are
 * handed out and replaced by reference, so callers can add lines through the getters. totalAmt is
 * not summed from the items and must be kept in step with them by whoever builds the document.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.lostStockValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 盘亏表
 */
public class LostStockValueObject extends AbstractDocumentValueObject {


    private Collection<LostStockItemValueObject> items = new ArrayList<>();
    private Collection<DocumentExtValueObject> exts = new ArrayList<>();
    private Collection<DocumentFinValueObject> fins = new ArrayList<>();

    /**
     * Stored as a plain string; this class does not resolve or check it against any
     * InventoryValueObject.
     */
    private String invenCode;
    private String orgCode;
    private String orgName;
    private Integer redFlag;
    /**
     * Stays null unless set; changing items does not update it.
     */
    private Double totalAmt;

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

    public Collection<LostStockItemValueObject> getItems() {
        return items;
    }

    /**
     * Keeps the given collection without copying it; null here makes getItems return null, and
     * later add calls through getItems would then throw NullPointerException.
     */
    public void setItems(Collection<LostStockItemValueObject> items) {
        this.items = items;
    }

    public String getInvenCode() {
        return this.invenCode;
    }

    public void setInvenCode(String invenCode) {
        this.invenCode = invenCode;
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
