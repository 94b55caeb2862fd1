/*
 * Carries a whole receive document on top of AbstractDocumentValueObject, adding a contact, four
 * collections of line and finance objects, and header values such as names, codes, amounts and a
 * flag. The collections start as empty ArrayLists, so callers can add to them through the getters
 * without first calling a setter. Each setter stores the given reference as is, and each getter
 * returns that same reference, so this object and its caller share one collection.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.receiveValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class ReceiveValueObject extends AbstractDocumentValueObject {
    private AbstractDealingValueObject contact;
    /**
     * Holds ReceiveDocValueObject lines; getDocs returns this list itself, so adding to the result
     * changes this document.
     */
    private Collection<ReceiveDocValueObject> docs = new ArrayList<ReceiveDocValueObject>();
    private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();
    /**
     * payFins and fins have the same element type but are kept as separate lists; nothing here
     * moves entries between them.
     */
    private Collection<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();
    private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();
    private String conName;
    private String conno;
    private Double disAmt;
    private String orgCode;
    private String orgName;
    private Double recAmt;
    /**
     * No method here sums docs into recAmt or totalAmt, or applies disAmt; whatever fills the
     * object must set these so that they agree.
     */
    private Double totalAmt;
    private Integer redFlag;

    public AbstractDealingValueObject getContact() {
        return contact;
    }

    public void setContact(AbstractDealingValueObject contact) {
        this.contact = contact;
    }

    public Collection<ReceiveDocValueObject> getDocs() {
        return docs;
    }

    /**
     * Passing null here replaces the empty default, after which getDocs returns null and a caller
     * adding to it would throw NullPointerException; the same holds for the other collection
     * setters.
     */
    public void setDocs(Collection<ReceiveDocValueObject> docs) {
        this.docs = docs;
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

    public void setFins(Collection<DocumentFinValueObject> fins) {
        this.fins = fins;
    }

    public Collection<DocumentFinValueObject> getPayFins() {
        return payFins;
    }

    public void setPayFins(Collection<DocumentFinValueObject> payFins) {
        this.payFins = payFins;
    }

    public String getConName() {
        return conName;
    }

    public void setConName(String conName) {
        this.conName = conName;
    }

    public String getConno() {
        return conno;
    }

    public void setConno(String conno) {
        this.conno = conno;
    }

    public Double getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(Double disAmt) {
        this.disAmt = disAmt;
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

    public Double getRecAmt() {
        return recAmt;
    }

    public void setRecAmt(Double recAmt) {
        this.recAmt = recAmt;
    }

    public Double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(Double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public Integer getRedFlag() {
        return redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }
}
