/*
 * Carries a cost change document header: its item lines, ext and fin lists, old, new and total
 * amounts, organisation code and name, and redFlag. The three collections start as empty
 * ArrayLists, so a new object's getters return a non-null, mutable collection. The getters hand
 * out the live collection, so adding to it changes this document. The totals are plain fields, not
 * sums of the items, so they must be set again whenever the items change.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.costChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 调价表
 */
public class CostChangeValueObject extends AbstractDocumentValueObject {


    /**
     * Created here so that a new object can be filled with getItems().add(...) without a setter
     * call.
     */
    private Collection<CostChangeItemValueObject> items = new ArrayList<>();
    private Collection<DocumentExtValueObject> exts = new ArrayList<>();
    private Collection<DocumentFinValueObject> fins = new ArrayList<>();

    private Double newTotalAmt;
    private Double oldTotalAmt;
    private String orgCode;
    private String orgName;
    /**
     * Accepts any Integer; this class gives its values no meaning and does not check them.
     */
    private Integer redFlag;
    /**
     * Kept apart from newTotalAmt and oldTotalAmt; no relation among the three is enforced here.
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

    public Collection<CostChangeItemValueObject> getItems() {
        return items;
    }

    /**
     * Keeps the caller's collection by reference without copying it, so the caller's later changes
     * show here, and passing null makes getItems return null.
     */
    public void setItems(Collection<CostChangeItemValueObject> items) {
        this.items = items;
    }

    public Double getNewTotalAmt() {
        return this.newTotalAmt;
    }

    public void setNewTotalAmt(Double newTotalAmt) {
        this.newTotalAmt = newTotalAmt;
    }

    public Double getOldTotalAmt() {
        return this.oldTotalAmt;
    }

    public void setOldTotalAmt(Double oldTotalAmt) {
        this.oldTotalAmt = oldTotalAmt;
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

    /**
     * Overwrites the total with no check against the item amounts.
     */
    public void setTotalAmt(Double totalAmt) {
        this.totalAmt = totalAmt;
    }


}
