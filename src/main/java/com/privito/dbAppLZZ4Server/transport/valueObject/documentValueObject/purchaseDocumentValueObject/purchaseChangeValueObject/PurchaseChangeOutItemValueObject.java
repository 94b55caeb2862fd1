/*
 * Holds one line of the outItems collection of PurchaseChangeValueObject, as a plain bean over
 * AbstractDocumentItemValueObject. It shares ten fields, by name and type, with
 * PurchaseChangeInItemValueObject: disAmt, discount, gift, inTax, matuDate, purAmt, purPrice, sno,
 * whName and whno. It has no prodDate, shelfLife or noTaxAmt, and carries the ret-prefixed prices
 * and amounts, outTax and purNoTaxAmt instead. Every accessor reads or writes its field directly,
 * with no defaults, checks or computed values, so unset fields read as null.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.purchaseDocumentValueObject.purchaseChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentItemValueObject;

import java.util.Date;

public class PurchaseChangeOutItemValueObject extends AbstractDocumentItemValueObject
{
    /**
     * disAmt through matuDate carry no comments here. They share their names and types with fields
     * of PurchaseChangeInItemValueObject, but neither class reads the other.
     */
    private Double disAmt;

    private Double discount;

    private Integer gift;

    private Double inTax;

    private Date matuDate;

    private Double oriRetPrice;  //原退货单价（含税）

    private Double outTax;    //结转销项税额

    /**
     * purAmt, purNoTaxAmt and outTax are stored independently, so setting one never updates the
     * others.
     */
    private Double purAmt;  //结转进金额（含税）

    private Double purNoTaxAmt;   //结转进金额（未税）

    private Double purPrice;  //结转含税单价

    /**
     * retAmt, retNoTaxAmt and retPrice are likewise independent, so changing retPrice leaves
     * retAmt as it was.
     */
    private Double retAmt;   //退货金额（含税）

    private Double retNoTaxAmt;  //退货金额（未税）

    private Double retPrice;  //退货含税单价

    private Integer sno;   //明细序号

    private String whName;   //仓库名称

    private String whno;    //仓库编码


    /**
     * Like oriRetPrice, this value is only stored and returned, and stays null unless setOriRetAmt
     * is called.
     */
    private Double oriRetAmt;  //原金额（含税）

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

    /**
     * Null is accepted here, and a caller that unboxes a null gift into an int gets a
     * NullPointerException.
     */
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
     * The caller's Date object is kept by reference, so mutating it afterwards changes what
     * getMatuDate returns.
     */
    public void setMatuDate(Date matuDate) {
        this.matuDate = matuDate;
    }

    public Double getOriRetPrice() {
        return oriRetPrice;
    }

    public void setOriRetPrice(Double oriRetPrice) {
        this.oriRetPrice = oriRetPrice;
    }

    public Double getOutTax() {
        return outTax;
    }

    public void setOutTax(Double outTax) {
        this.outTax = outTax;
    }

    public Double getPurAmt() {
        return purAmt;
    }

    public void setPurAmt(Double purAmt) {
        this.purAmt = purAmt;
    }

    public Double getPurNoTaxAmt() {
        return purNoTaxAmt;
    }

    public void setPurNoTaxAmt(Double purNoTaxAmt) {
        this.purNoTaxAmt = purNoTaxAmt;
    }

    public Double getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(Double purPrice) {
        this.purPrice = purPrice;
    }

    public Double getRetAmt() {
        return retAmt;
    }

    public void setRetAmt(Double retAmt) {
        this.retAmt = retAmt;
    }

    public Double getRetNoTaxAmt() {
        return retNoTaxAmt;
    }

    public void setRetNoTaxAmt(Double retNoTaxAmt) {
        this.retNoTaxAmt = retNoTaxAmt;
    }

    public Double getRetPrice() {
        return retPrice;
    }

    public void setRetPrice(Double retPrice) {
        this.retPrice = retPrice;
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

    public Double getOriRetAmt() {
        return oriRetAmt;
    }

    public void setOriRetAmt(Double oriRetAmt) {
        this.oriRetAmt = oriRetAmt;
    }
}
