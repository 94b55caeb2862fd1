/*
 * Plain serializable data holder: each field has a getter and setter that store and return the
 * value as given, with no validation, conversion or defaults.
 */
package com.privito.dbAppLZZ4Android.model.basis.product;

import java.io.Serializable;

/**
 * Every field is a String or a boxed number, and those types are themselves Serializable, so
 * default Java serialization covers the whole object without custom code.
 */
public class DocSkuChooseInfo implements Serializable {
    private String skuno;
    private String skuName;
    private String skuTypeDisplay;
    private String bcd;
    private String spec;
    private String model;
    private String salUnit;
    private String unitDesc;
    /**
     * Quantities and taxes are boxed Doubles, so null means a value that was never set, which is
     * different from zero. Unboxing a null one into a double throws NullPointerException.
     */
    private Double finQty;
    private Double qty;
    private Double inTax;
    private Double outTax;
    /**
     * A boxed Integer, so this can also be null when unset.
     */
    private Integer shelfLife;
    private String maxUnitid;
    private String maxSalUnit;

    public String getSkuno() {
        return skuno;
    }

    public void setSkuno(String skuno) {
        this.skuno = skuno;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuTypeDisplay() {
        return skuTypeDisplay;
    }

    public void setSkuTypeDisplay(String skuTypeDisplay) {
        this.skuTypeDisplay = skuTypeDisplay;
    }

    public String getBcd() {
        return bcd;
    }

    public void setBcd(String bcd) {
        this.bcd = bcd;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSalUnit() {
        return salUnit;
    }

    public void setSalUnit(String salUnit) {
        this.salUnit = salUnit;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    /**
     * Returns null if no value was set, so callers doing arithmetic need to check first.
     */
    public Double getFinQty() {
        return finQty;
    }

    public void setFinQty(Double finQty) {
        this.finQty = finQty;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public Double getInTax() {
        return inTax;
    }

    public void setInTax(Double inTax) {
        this.inTax = inTax;
    }

    public Double getOutTax() {
        return outTax;
    }

    public void setOutTax(Double outTax) {
        this.outTax = outTax;
    }

    public Integer getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Integer shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getMaxUnitid() {
        return maxUnitid;
    }

    public void setMaxUnitid(String maxUnitid) {
        this.maxUnitid = maxUnitid;
    }

    public String getMaxSalUnit() {
        return maxSalUnit;
    }

    public void setMaxSalUnit(String maxSalUnit) {
        this.maxSalUnit = maxSalUnit;
    }
}
