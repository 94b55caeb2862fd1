/*
 * Holds a document's header values and its exts, accFins and fins collections, added to the state
 * inherited from AbstractDocumentValueObject. Unlike the payFins-based documents, the second line
 * collection here is named fins. Values travel in through the setters and out through the getters
 * with no computation or checks. Each collection is an empty ArrayList from construction, so
 * reading or appending works before any setter is called.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.cashFeeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class CashFeeValueObject extends AbstractDocumentValueObject {
    private String orgCode;
    private String orgName;
    /**
     * As a boxed Integer, redFlag is null until set, and unboxing it into an int in that state
     * throws NullPointerException; totalAmt behaves the same way as a Double.
     */
    private Integer redFlag;
    private Double totalAmt;
    private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();
    private Collection<DocumentFinValueObject> accFins = new ArrayList<DocumentFinValueObject>();
    /**
     * getFins hands out this list itself, so callers may append lines to it in place instead of
     * building a list and calling setFins.
     */
    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

    public Integer getRedFlag() {
        return redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }

    public Collection<DocumentFinValueObject> getAccFins() {
        return accFins;
    }

    public void setAccFins(Collection<DocumentFinValueObject> accFins) {
        this.accFins = accFins;
    }

    public Collection<DocumentExtValueObject> getExts() {
        return exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Collection<DocumentFinValueObject> getFins() {
        return fins;
    }

    /**
     * Stores the argument reference with no copy and no null guard, so a null argument replaces
     * the empty default list.
     */
    public void setFins(Collection<DocumentFinValueObject> fins) {
        this.fins = fins;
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

    public Double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(Double totalAmt) {
        this.totalAmt = totalAmt;
    }
}
