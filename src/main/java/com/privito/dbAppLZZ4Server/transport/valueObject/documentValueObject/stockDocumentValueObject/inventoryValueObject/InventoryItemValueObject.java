/*
 * Holds one counted line of a stock inventory: qty, unitid, skuno, whno, docode, matuDate, notes
 * and dataSource. Unlike the item classes that extend AbstractDocumentItemValueObject, it
 * implements Serializable directly and declares every field itself. Its getters and setters only
 * read and write fields.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.inventoryValueObject;

import java.io.Serializable;
import java.util.Date;

/**
 库存盘点明细表
 */
public class InventoryItemValueObject implements Serializable {


    private Integer dataSource;
    private String docode;
    /**
     * java.util.Date is mutable and is stored and returned as the same object, so changing the
     * Date passed to setMatuDate, or the one from getMatuDate, changes this item.
     */
    private Date matuDate;
    private String notes;
    /**
     * A Double allows fractional counts and null; no sign or range check is made.
     */
    private Double qty;
    private String skuno;
    private String unitid;
    private String whno;


    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getUnitid() {
        return this.unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }


    public Integer getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(Integer dataSource) {
        this.dataSource = dataSource;
    }

    public String getDocode() {
        return this.docode;
    }

    public void setDocode(String docode) {
        this.docode = docode;
    }

    public Date getMatuDate() {
        return this.matuDate;
    }

    public void setMatuDate(Date matuDate) {
        this.matuDate = matuDate;
    }

    public Double getQty() {
        return this.qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public String getSkuno() {
        return this.skuno;
    }

    public void setSkuno(String skuno) {
        this.skuno = skuno;
    }

    public String getWhno() {
        return this.whno;
    }

    public void setWhno(String whno) {
        this.whno = whno;
    }


}
