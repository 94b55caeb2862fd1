/*
 * Carries one row of crop data as a serializable bean: crop name and description, planted area and
 * sales amount kept as text, three rvs strings, a pkuid and an integer sno. Each value is read and
 * written only through its own getter and setter, with no checks or conversions, and
 * CrmTaskValueObject holds these rows in its items list.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject;

import java.io.Serializable;

public class CrmTaskItemValueObject implements Serializable{

  private String pkuid;

  private String cropName;//农作物信息
  private String cropInfo;//农作物描述
  /**
   * Like outQty below, this is held as a String, so callers must parse it before any arithmetic;
   * nothing here checks that it is numeric.
   */
  private String cropm;//种植面积
  private String outQty;//销售量
  private String rvs;
  private String rvs1;
  private String rvs2;
  /**
   * Boxed Integer, so it is null until set, and unboxing an unset value into an int throws
   * NullPointerException.
   */
  private Integer sno;

  public String getPkuid() {
    return pkuid;
  }

  public void setPkuid(String pkuid) {
    this.pkuid = pkuid;
  }

  public String getCropName() {
    return cropName;
  }

  public void setCropName(String cropName) {
    this.cropName = cropName;
  }

  public String getCropInfo() {
    return cropInfo;
  }

  public void setCropInfo(String cropInfo) {
    this.cropInfo = cropInfo;
  }

  public String getCropm() {
    return cropm;
  }

  public void setCropm(String cropm) {
    this.cropm = cropm;
  }

  public String getOutQty() {
    return outQty;
  }

  public void setOutQty(String outQty) {
    this.outQty = outQty;
  }

  public String getRvs() {
    return rvs;
  }

  public void setRvs(String rvs) {
    this.rvs = rvs;
  }

  public String getRvs1() {
    return rvs1;
  }

  public void setRvs1(String rvs1) {
    this.rvs1 = rvs1;
  }

  public String getRvs2() {
    return rvs2;
  }

  public void setRvs2(String rvs2) {
    this.rvs2 = rvs2;
  }

  public Integer getSno() {
    return sno;
  }

  public void setSno(Integer sno) {
    this.sno = sno;
  }
}
