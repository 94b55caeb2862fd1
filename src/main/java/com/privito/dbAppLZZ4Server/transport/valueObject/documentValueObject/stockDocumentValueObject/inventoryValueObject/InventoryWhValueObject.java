/*
 * Names one warehouse within an inventory document by pkuid, whno and whName, with plain getters
 * and setters and no checks.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.stockDocumentValueObject.inventoryValueObject;

import java.io.Serializable;

/**
 库存盘点仓库明细表
 */
public class InventoryWhValueObject implements Serializable {


    /**
     * Set separately from whno, and no link between the two is checked here.
     */
    private String pkuid;
    private String whName;
    private String whno;


    public String getPkuid() {
        return this.pkuid;
    }

    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
    }

    public String getWhName() {
        return this.whName;
    }

    public void setWhName(String whName) {
        this.whName = whName;
    }

    public String getWhno() {
        return this.whno;
    }

    public void setWhno(String whno) {
        this.whno = whno;
    }


}
