/*
 * Holds an area's name and code on top of the inherited price fields; setting a non-null code also
 * registers it as a keyword through the inherited addKeyWord.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.areaSkuPriceValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.AbstractOtherSkuPriceValueObject;

/**
 * 地区商品协议价值对象类。
 */
public class AreaSkuPriceValueObject extends AbstractOtherSkuPriceValueObject {
    public AreaSkuPriceValueObject() {
        super();
    }
    
    /**
     * 地区名称。
     * @db.cname 地区名称。
     */
    private String areaName;
    
    /**
     * 地区编码。
     * @db.cname 地区编码。
     */
    private String areano;

    /**
     * 设置字段：地区名称。
     * @param areaName 地区名称。
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * 返回字段：地区名称。
     * @return 地区名称。
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * 设置字段：地区编码。
     * @param areano 地区编码。
     */
    public void setAreano(String areano) {
        this.areano = areano;
        // A null code is still stored but registers no keyword, so clearing the code leaves no
        // keyword entry from this call.
        if (areano != null) {
            // The keyword joins a table-and-column prefix to the value, so the code "A01" becomes
            // "prc_areaSkuPrice.areano:A01".
            addKeyWord("prc_areaSkuPrice.areano:" + areano);
        }
    }

    /**
     * 返回字段：地区编码。
     * @return 地区编码。
     */
    public String getAreano() {
        return areano;
    }
}
