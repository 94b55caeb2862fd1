/*
 * Carries a customer change document on top of the contact document fields inherited from
 * AbstractContactDocumentValueObject. It holds header totals, the organisation and a redFlag
 * marker, plus six child lists: outgoing and incoming item rows, extension entries, fees, and two
 * separate lists of DocumentFinValueObject entries named payFins and fins. All lists start empty
 * and are exposed by reference. Header totals are plain fields, so nothing here recomputes
 * totalAmt, disAmt or feeAmt from the item or fee rows, and callers must keep them in step.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractContactDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class CustomerChangeValueObject extends AbstractContactDocumentValueObject {

  private Double accAmt;// 余额

  private Double disAmt;// 折扣额

  private Double feeAmt;// 费用合计

  private String orgCode;// 营养大学编码

  private String orgName;// 营养大学名称

  /**
   * redFlag is an Integer whose codes are not defined in this class, and it is null until set.
   */
  private Integer redFlag;// 红冲标志

  private Double totalAmt;// 含税总额

  private Collection<CustomerChangeOutItemValueObject> outItems = new ArrayList<CustomerChangeOutItemValueObject>();

  private Collection<CustomerChangeInItemValueObject> inItems = new ArrayList<CustomerChangeInItemValueObject>();

  private Collection<DocumentExtValueObject> exts = new ArrayList<DocumentExtValueObject>();

  private Collection<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();

  /**
   * payFins and fins share an element type but are separate lists, so adding to one never affects
   * the other.
   */
  private Collection<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();

  private Collection<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

  /**
   * Like every collection getter here, this returns the stored list, so callers can add entries
   * without a setter. Each setter stores the passed collection itself, and passing null replaces
   * the empty default.
   */
  public Collection<DocumentExtValueObject> getExts() {
    return exts;
  }

  public void setExts(Collection<DocumentExtValueObject> exts) {
    this.exts = exts;
  }

  public Collection<DocumentFeeValueObject> getFees() {
    return fees;
  }

  public void setFees(Collection<DocumentFeeValueObject> fees) {
    this.fees = fees;
  }

  public Collection<DocumentFinValueObject> getFins() {
    return fins;
  }

  public void setFins(Collection<DocumentFinValueObject> fins) {
    this.fins = fins;
  }

  public Collection<CustomerChangeInItemValueObject> getInItems() {
    return inItems;
  }

  public void setInItems(Collection<CustomerChangeInItemValueObject> inItems) {
    this.inItems = inItems;
  }

  public Collection<CustomerChangeOutItemValueObject> getOutItems() {
    return outItems;
  }

  public void setOutItems(Collection<CustomerChangeOutItemValueObject> outItems) {
    this.outItems = outItems;
  }

  public Collection<DocumentFinValueObject> getPayFins() {
    return payFins;
  }

  public void setPayFins(Collection<DocumentFinValueObject> payFins) {
    this.payFins = payFins;
  }

  /**
   * Header amounts are boxed Doubles that read back as null when unset, so unboxing them in a sum
   * throws NullPointerException.
   */
  public Double getAccAmt() {
    return accAmt;
  }

  public void setAccAmt(Double accAmt) {
    this.accAmt = accAmt;
  }

  public Double getDisAmt() {
    return disAmt;
  }

  public void setDisAmt(Double disAmt) {
    this.disAmt = disAmt;
  }

  public Double getFeeAmt() {
    return feeAmt;
  }

  public void setFeeAmt(Double feeAmt) {
    this.feeAmt = feeAmt;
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

  public Integer getRedFlag() {
    return redFlag;
  }

  public void setRedFlag(Integer redFlag) {
    this.redFlag = redFlag;
  }

  public Double getTotalAmt() {
    return totalAmt;
  }

  public void setTotalAmt(Double totalAmt) {
    this.totalAmt = totalAmt;
  }

}
