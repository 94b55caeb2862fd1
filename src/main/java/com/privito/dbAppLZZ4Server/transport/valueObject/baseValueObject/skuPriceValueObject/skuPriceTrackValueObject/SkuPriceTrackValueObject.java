package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.skuPriceTrackValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.util.Date;

/**
 * 商品价格跟踪值对象类。
 */
public class SkuPriceTrackValueObject extends LogInfoValueObject {
    /**
     * Only conno, skuno, pkuid and unitid add keywords, and all four use the
     * prc_contactsPriceTrack prefix. Prices, discounts, dates and names are stored without adding
     * a keyword.
     */
    public SkuPriceTrackValueObject() {
        super();
    }

    /**
     * 原采购价格。
     * @db.cname 原采购价格。
     */
    private Double oriPurPrice;

    /**
     * 原销售价格。
     * @db.cname 原销售价格。
     */
    private Double oriSalesPrice;

    /**
     * 联系人。
     * @db.cname 联系人。
     */
    private String conName;

    /**
     * 联系人编码。
     * @db.cname 联系人编码。
     */
    private String conno;

    /**
     * 商品名称。
     * @db.cname 商品名称。
     */
    private String skuName;

    /**
     * 商品编码。
     * @db.cname 商品编码。
     */
    private String skuno;

    /**
     * 采购日期。
     * @db.cname 采购日期。
     */
    private Date purDate;

    /**
     * 采购折扣。
     * @db.cname 采购折扣。
     */
    private Double purDiscount;

    /**
     * 采购价格。
     * @db.cname 采购价格。
     */
    private Double purPrice;

    /**
     * 销售日期。
     * @db.cname 销售日期。
     */
    private Date salesDate;

    /**
     * 销售折扣。
     * @db.cname 销售折扣。
     */
    private Double salesDiscount;

    /**
     * 销售价格。
     * @db.cname 销售价格。
     */
    private Double salesPrice;

    /**
     * 主键。
     * @db.cname 主键。
     */
    private String pkuid;

    /**
     * 单据单元主键。
     * @db.cname 单据单元主键。
     */
    private String unitid;

    /**
     * 设置字段：原采购价格。
     * @param oriPurPrice 原采购价格。
     */
    public void setOriPurPrice(Double oriPurPrice) {
        // Null means not set. Callers that unbox this to double must check for null first, or they
        // get a NullPointerException.
        this.oriPurPrice = oriPurPrice;
    }

    /**
     * 返回字段：原采购价格。
     * @return 原采购价格。
     */
    public Double getOriPurPrice() {
        return oriPurPrice;
    }

    /**
     * 设置字段：原销售价格。
     * @param oriSalesPrice 原销售价格。
     */
    public void setOriSalesPrice(Double oriSalesPrice) {
        this.oriSalesPrice = oriSalesPrice;
    }

    /**
     * 返回字段：原销售价格。
     * @return 原销售价格。
     */
    public Double getOriSalesPrice() {
        return oriSalesPrice;
    }

    /**
     * 设置字段：联系人。
     * @param conName 联系人。
     */
    public void setConName(String conName) {
        this.conName = conName;
    }

    /**
     * 返回字段：联系人。
     * @return 联系人。
     */
    public String getConName() {
        return conName;
    }

    /**
     * 设置字段：联系人编码。
     * @param conno 联系人编码。
     */
    public void setConno(String conno) {
        this.conno = conno;
        // A null code adds no keyword. setConno("C01") adds "prc_contactsPriceTrack.conno:C01".
        // Setting a different code later does not remove the keyword for the earlier one.
        if (conno != null) {
            addKeyWord("prc_contactsPriceTrack.conno:" + conno);
        }
    }

    /**
     * 返回字段：联系人编码。
     * @return 联系人编码。
     */
    public String getConno() {
        return conno;
    }

    /**
     * 设置字段：商品名称。
     * @param skuName 商品名称。
     */
    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * 返回字段：商品名称。
     * @return 商品名称。
     */
    public String getSkuName() {
        return skuName;
    }

    /**
     * 设置字段：商品编码。
     * @param skuno 商品编码。
     */
    public void setSkuno(String skuno) {
        this.skuno = skuno;
        // This follows the conno pattern: non-null only, with prefix
        // "prc_contactsPriceTrack.skuno:". Nothing is removed when the code changes.
        if (skuno != null) {
            addKeyWord("prc_contactsPriceTrack.skuno:" + skuno);
        }
    }

    /**
     * 返回字段：商品编码。
     * @return 商品编码。
     */
    public String getSkuno() {
        return skuno;
    }

    /**
     * 设置字段：采购日期。
     * @param purDate 采购日期。
     */
    public void setPurDate(Date purDate) {
        // The Date is stored as given, not copied. Changing that object after the call also
        // changes this record's purchase date.
        this.purDate = purDate;
    }

    /**
     * 返回字段：采购日期。
     * @return 采购日期。
     */
    public Date getPurDate() {
        // This returns the stored Date itself. A caller that mutates it changes this record.
        return purDate;
    }

    /**
     * 设置字段：采购折扣。
     * @param purDiscount 采购折扣。
     */
    public void setPurDiscount(Double purDiscount) {
        this.purDiscount = purDiscount;
    }

    /**
     * 返回字段：采购折扣。
     * @return 采购折扣。
     */
    public Double getPurDiscount() {
        return purDiscount;
    }

    /**
     * 设置字段：采购价格。
     * @param purPrice 采购价格。
     */
    public void setPurPrice(Double purPrice) {
        // Stored apart from purDiscount and oriPurPrice. Nothing here works out one from the
        // others, so callers must keep the three consistent.
        this.purPrice = purPrice;
    }

    /**
     * 返回字段：采购价格。
     * @return 采购价格。
     */
    public Double getPurPrice() {
        return purPrice;
    }

    /**
     * 设置字段：销售日期。
     * @param salesDate 销售日期。
     */
    public void setSalesDate(Date salesDate) {
        this.salesDate = salesDate;
    }

    /**
     * 返回字段：销售日期。
     * @return 销售日期。
     */
    public Date getSalesDate() {
        return salesDate;
    }

    /**
     * 设置字段：销售折扣。
     * @param salesDiscount 销售折扣。
     */
    public void setSalesDiscount(Double salesDiscount) {
        this.salesDiscount = salesDiscount;
    }

    /**
     * 返回字段：销售折扣。
     * @return 销售折扣。
     */
    public Double getSalesDiscount() {
        return salesDiscount;
    }

    /**
     * 设置字段：销售价格。
     * @param salesPrice 销售价格。
     */
    public void setSalesPrice(Double salesPrice) {
        // Like purPrice, this is not derived from salesDiscount or oriSalesPrice. Each field is
        // set on its own.
        this.salesPrice = salesPrice;
    }

    /**
     * 返回字段：销售价格。
     * @return 销售价格。
     */
    public Double getSalesPrice() {
        return salesPrice;
    }

    /**
     * 设置字段：主键。
     * @param pkuid 主键。
     */
    public void setPkuid(String pkuid) {
        this.pkuid = pkuid;
        // Null adds nothing. setPkuid("P1") adds "prc_contactsPriceTrack.pkuid:P1".
        if (pkuid != null) {
            addKeyWord("prc_contactsPriceTrack.pkuid:" + pkuid);
        }
    }

    /**
     * 返回字段：主键。
     * @return 主键。
     */
    public String getPkuid() {
        return pkuid;
    }

    /**
     * 设置字段：单据单元主键。
     * @param unitid 单据单元主键。
     */
    public void setUnitid(String unitid) {
        this.unitid = unitid;
        // Same rule as pkuid: only a non-null unitid adds "prc_contactsPriceTrack.unitid:" plus
        // its value.
        if (unitid != null) {
            addKeyWord("prc_contactsPriceTrack.unitid:" + unitid);
        }
    }

    /**
     * 返回字段：单据单元主键。
     * @return 单据单元主键。
     */
    public String getUnitid() {
        return unitid;
    }
}
