/*
 * Carries an inventory document header: the warehouses it covers, ext objects, inventoryType,
 * organisation code and name, and redFlag. Both collections start as empty ArrayLists and are
 * returned and replaced by reference. Callers can therefore fill them through the getters, and a
 * setter given null leaves them null. The header lists InventoryWhValueObject entries and holds no
 * count lines of its own.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.inventoryValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;

import java.util.ArrayList;
import java.util.Collection;

/**
 库存盘点表
 */
public class InventoryValueObject extends AbstractDocumentValueObject {


    /**
     * Nothing here stops the same whno from being added twice.
     */
    private Collection<InventoryWhValueObject> warehouses = new ArrayList<>();
    private Collection<DocumentExtValueObject> exts = new ArrayList<>();

    /**
     * Accepts any Integer; this class gives its values no meaning.
     */
    private Integer inventoryType;
    private String orgCode;
    private String orgName;
    private Integer redFlag;


    public Collection<DocumentExtValueObject> getExts() {
        return exts;
    }

    public void setExts(Collection<DocumentExtValueObject> exts) {
        this.exts = exts;
    }

    public Collection<InventoryWhValueObject> getWarehouses() {
        return warehouses;
    }

    /**
     * Replaces the list by reference without copying, so the caller and this document share the
     * same collection.
     */
    public void setWarehouses(Collection<InventoryWhValueObject> warehouses) {
        this.warehouses = warehouses;
    }

    public Integer getInventoryType() {
        return this.inventoryType;
    }

    public void setInventoryType(Integer inventoryType) {
        this.inventoryType = inventoryType;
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


}
