/*
 * Holds one processing document as header fields plus four child collections: inItems and
 * outItems, each with its own line type, and exts and fins. Each collection starts as an empty
 * ArrayList, so its getter returns a collection that can be iterated or added to before any setter
 * runs. Setters keep the given collection by reference, so a null argument makes the matching
 * getter return null. totalAmt and redFlag are stored as given; nothing here sums the lines into
 * totalAmt.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.processingValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class ProcessingValueObject extends AbstractDocumentValueObject {
    /**
     * inItems and outItems are filled and replaced independently; neither setter touches the other
     * list.
     */
    private Collection<ProcessingInItemValueObject> inItems = new ArrayList<ProcessingInItemValueObject>();

    private String orgCode;

    private String orgName;

    private Collection<ProcessingOutItemValueObject> outItems = new ArrayList<ProcessingOutItemValueObject>();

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
     * Initialized at construction despite sitting below its accessors, so on a new object getFins
     * returns an empty list rather than null.
     */
    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

    public Collection<ProcessingInItemValueObject> getInItems() {
        return inItems;
    }

    public void setInItems(Collection<ProcessingInItemValueObject> inItems) {
        this.inItems = inItems;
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

    public Collection<ProcessingOutItemValueObject> getOutItems() {
        return outItems;
    }

    public void setOutItems(Collection<ProcessingOutItemValueObject> outItems) {
        this.outItems = outItems;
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
