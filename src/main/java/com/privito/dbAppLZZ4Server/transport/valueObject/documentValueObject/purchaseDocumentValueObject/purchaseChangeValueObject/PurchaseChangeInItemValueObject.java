/*
 * Holds the fields of one line in the inItems collection of PurchaseChangeValueObject, as a plain
 * bean extending AbstractDocumentItemValueObject. Each getter returns its field and each setter
 * stores the argument as given. No method validates a value, fills a default or derives one field
 * from another. Every field is a boxed or reference type, so it reads as null until its setter
 * runs, and calls may come in any order.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class PurchaseChangeInItemValueObject extends AbstractDocumentItemValueObject
{
    /**
     * Like every amount and price in this class, this is a binary floating-point Double: 0.1 + 0.2
     * gives 0.30000000000000004, so totals built from these fields can differ from the decimal sum
     * in the last digits.
     */
    private Double disAmt;  //扣率金额

    private Double discount;  //扣率

    /**
     * An unset value is null, and unboxing it into an int throws NullPointerException.
     */
    private Integer gift;  //是否赠品

    private Double inTax;   //原进项税额

    /**
     * No date arithmetic links matuDate to prodDate or shelfLife here, and each of the three is
     * stored on its own.
     */
    private Date matuDate;

    private Double noTaxAmt;  //未税金额（进）

    private Double oriPurPrice;  //原单价（含税）

    private Date prodDate;  //生产日期

    private Double purAmt;  //含税实际金额（进）

    private Double purPrice;  //含税实际单价（含税）

    private Integer shelfLife;  //保质期

    /**
     * Nothing here checks that sno values are unique or ordered across the items of one document.
     */
    private Integer sno;  //记录序号

    private String whName; //仓库名称

    /**
     * whno and whName are set separately, and nothing keeps them consistent with each other.
     */
    private String whno;  //仓库编码

    private Double oriPurAmt;   //原金额（含税）

    public Double getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(Double disAmt) {
        this.disAmt = disAmt;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Integer getGift() {
        return gift;
    }

    public void setGift(Integer gift) {
        this.gift = gift;
    }

    public Double getInTax() {
        return inTax;
    }

    public void setInTax(Double inTax) {
        this.inTax = inTax;
    }

    public Date getMatuDate() {
        return matuDate;
    }

    /**
     * The Date reference itself is stored, so if the caller later calls setTime on that object,
     * getMatuDate shows the change; setProdDate behaves the same way.
     */
    public void setMatuDate(Date matuDate) {
        this.matuDate = matuDate;
    }

    public Double getNoTaxAmt() {
        return noTaxAmt;
    }

    public void setNoTaxAmt(Double noTaxAmt) {
        this.noTaxAmt = noTaxAmt;
    }

    public Double getOriPurPrice() {
        return oriPurPrice;
    }

    public void setOriPurPrice(Double oriPurPrice) {
        this.oriPurPrice = oriPurPrice;
    }

    public Date getProdDate() {
        return prodDate;
    }

    public void setProdDate(Date prodDate) {
        this.prodDate = prodDate;
    }

    public Double getPurAmt() {
        return purAmt;
    }

    public void setPurAmt(Double purAmt) {
        this.purAmt = purAmt;
    }

    public Double getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(Double purPrice) {
        this.purPrice = purPrice;
    }

    public Integer getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Integer shelfLife) {
        this.shelfLife = shelfLife;
    }

    public Integer getSno() {
        return sno;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public String getWhName() {
        return whName;
    }

    public void setWhName(String whName) {
        this.whName = whName;
    }

    public String getWhno() {
        return whno;
    }

    public void setWhno(String whno) {
        this.whno = whno;
    }

    public Double getOriPurAmt() {
        return oriPurAmt;
    }

    public void setOriPurAmt(Double oriPurAmt) {
        this.oriPurAmt = oriPurAmt;
    }
}
