/*
 * Carries one follow-up task record, adding several groups of fields to what
 * AbstractDocumentValueObject supplies: a member's contact and location data, the organisation and
 * previous order it relates to, a series of integer ratings each paired with a free-text
 * description, the handling outcome, visit details and six rvs strings. Crop rows are held in
 * items as CrmTaskItemValueObject and further entries in descs as CrmTaskDescValueObject, and both
 * lists start empty. Every accessor is a plain read or write of one field with no validation, so
 * keeping related fields consistent is left to callers.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class CrmTaskValueObject extends AbstractDocumentValueObject{

  private String fullAddress;//地址
  private String memberno;//会员编号
  private String memberName;//会员名
  private String phone;//电话
  /**
   * mobile and busPsnMobile are separate fields, and setting one never updates the other, so
   * callers that need both must fill both.
   */
  private String mobile;//联系人手机（电话）
  private String busPsnMobile;//联系人手机
  /**
   * Coordinates are boxed Doubles that stay null until set, and the values pass through the
   * accessors unchanged.
   */
  private Double gis_lat;//gis纬度
  private Double gis_lng;//gis经度
  /**
   * orgCode and orgName are set independently, and the class does not keep the code matched to the
   * name.
   */
  private String orgCode;//营养大学名称编码
  private String orgName;//营养大学名称
  private Integer orderType;//上笔订单类型
  private String orderCode;//上笔订单编号
  /**
   * Each rating below is an Integer code, with its matching Info text held in a separate field.
   * The class gives the codes no meaning or range, and any of them is null when unset, so unboxing
   * an unset rating into an int throws NullPointerException.
   */
  private Integer orderPay;//账款支付
  private Integer productCheck;//产品效果
  private String productCheckInfo;//效果描述
  private Integer serviceCheck;//服务
  private String serviceCheckInfo;//服务描述
  private Integer orderCheck;//订单质量
  private String orderCheckInfo;//质量描述
  private Integer memberCheck;//会员卡使用
  private String memberCheckInfo;//会员卡使用描述
  private Integer memberConcert;//会员入会意向
  private String memberConcertInfo;//入会意向描述
  private String handleNotes;//处理意见
  private Integer handleStatus;//处理状态
  private Date visitDate;//回访日期
  private String visitPsn;//回访人
  private String visitNotes;//回访描述
  private Integer taskType;//任务类型
  private String rvs;
  private String rvs1;
  private String rvs2;
  private String rvs3;
  private String rvs4;
  private String rvs5;

  /**
   * Both child lists start as empty ArrayLists, so a freshly built object returns empty, non-null
   * collections; a getter returns null only after its setter was called with null.
   */
  private Collection<CrmTaskItemValueObject> items = new ArrayList<>();
  private Collection<CrmTaskDescValueObject> descs = new ArrayList<>();

  public String getBusPsnMobile() {
    return busPsnMobile;
  }

  public void setBusPsnMobile(String busPsnMobile) {
    this.busPsnMobile = busPsnMobile;
  }

  /**
   * Returns the stored list rather than a copy, so adding entries through the returned collection
   * changes this object.
   */
  public Collection<CrmTaskDescValueObject> getDescs() {
    return descs;
  }

  /**
   * Stores the given collection itself, so later changes the caller makes to it show through
   * getDescs, and passing null replaces the empty default with null.
   */
  public void setDescs(Collection<CrmTaskDescValueObject> descs) {
    this.descs = descs;
  }

  public String getFullAddress() {
    return fullAddress;
  }

  public void setFullAddress(String fullAddress) {
    this.fullAddress = fullAddress;
  }

  public Double getGis_lat() {
    return gis_lat;
  }

  public void setGis_lat(Double gis_lat) {
    this.gis_lat = gis_lat;
  }

  public Double getGis_lng() {
    return gis_lng;
  }

  public void setGis_lng(Double gis_lng) {
    this.gis_lng = gis_lng;
  }

  public String getHandleNotes() {
    return handleNotes;
  }

  public void setHandleNotes(String handleNotes) {
    this.handleNotes = handleNotes;
  }

  /**
   * Returns null when no status was set, so comparing the result with an int literal unboxes it
   * and throws in that case.
   */
  public Integer getHandleStatus() {
    return handleStatus;
  }

  public void setHandleStatus(Integer handleStatus) {
    this.handleStatus = handleStatus;
  }

  /**
   * As with descs, the returned list is the stored one, so callers can append item rows to it
   * directly.
   */
  public Collection<CrmTaskItemValueObject> getItems() {
    return items;
  }

  /**
   * Replaces the whole item list by reference, and the previous list with all its rows is no
   * longer held by this object.
   */
  public void setItems(Collection<CrmTaskItemValueObject> items) {
    this.items = items;
  }

  public Integer getMemberCheck() {
    return memberCheck;
  }

  public void setMemberCheck(Integer memberCheck) {
    this.memberCheck = memberCheck;
  }

  public String getMemberCheckInfo() {
    return memberCheckInfo;
  }

  public void setMemberCheckInfo(String memberCheckInfo) {
    this.memberCheckInfo = memberCheckInfo;
  }

  public Integer getMemberConcert() {
    return memberConcert;
  }

  public void setMemberConcert(Integer memberConcert) {
    this.memberConcert = memberConcert;
  }

  public String getMemberConcertInfo() {
    return memberConcertInfo;
  }

  public void setMemberConcertInfo(String memberConcertInfo) {
    this.memberConcertInfo = memberConcertInfo;
  }

  public String getMemberName() {
    return memberName;
  }

  public void setMemberName(String memberName) {
    this.memberName = memberName;
  }

  public String getMemberno() {
    return memberno;
  }

  public void setMemberno(String memberno) {
    this.memberno = memberno;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public Integer getOrderCheck() {
    return orderCheck;
  }

  public void setOrderCheck(Integer orderCheck) {
    this.orderCheck = orderCheck;
  }

  public String getOrderCheckInfo() {
    return orderCheckInfo;
  }

  public void setOrderCheckInfo(String orderCheckInfo) {
    this.orderCheckInfo = orderCheckInfo;
  }

  public String getOrderCode() {
    return orderCode;
  }

  public void setOrderCode(String orderCode) {
    this.orderCode = orderCode;
  }

  public Integer getOrderPay() {
    return orderPay;
  }

  public void setOrderPay(Integer orderPay) {
    this.orderPay = orderPay;
  }

  public Integer getOrderType() {
    return orderType;
  }

  public void setOrderType(Integer orderType) {
    this.orderType = orderType;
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

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public Integer getProductCheck() {
    return productCheck;
  }

  public void setProductCheck(Integer productCheck) {
    this.productCheck = productCheck;
  }

  public String getProductCheckInfo() {
    return productCheckInfo;
  }

  public void setProductCheckInfo(String productCheckInfo) {
    this.productCheckInfo = productCheckInfo;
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

  public String getRvs3() {
    return rvs3;
  }

  public void setRvs3(String rvs3) {
    this.rvs3 = rvs3;
  }

  public String getRvs4() {
    return rvs4;
  }

  public void setRvs4(String rvs4) {
    this.rvs4 = rvs4;
  }

  public String getRvs5() {
    return rvs5;
  }

  public void setRvs5(String rvs5) {
    this.rvs5 = rvs5;
  }

  public Integer getServiceCheck() {
    return serviceCheck;
  }

  public void setServiceCheck(Integer serviceCheck) {
    this.serviceCheck = serviceCheck;
  }

  public String getServiceCheckInfo() {
    return serviceCheckInfo;
  }

  public void setServiceCheckInfo(String serviceCheckInfo) {
    this.serviceCheckInfo = serviceCheckInfo;
  }

  /**
   * The task type is an unconstrained Integer, and whatever code the caller stores, null included,
   * comes back unchanged.
   */
  public Integer getTaskType() {
    return taskType;
  }

  public void setTaskType(Integer taskType) {
    this.taskType = taskType;
  }

  /**
   * Returns the same mutable Date instance that was set, so changing it through either reference
   * changes this record's visit date.
   */
  public Date getVisitDate() {
    return visitDate;
  }

  public void setVisitDate(Date visitDate) {
    this.visitDate = visitDate;
  }

  public String getVisitNotes() {
    return visitNotes;
  }

  public void setVisitNotes(String visitNotes) {
    this.visitNotes = visitNotes;
  }

  public String getVisitPsn() {
    return visitPsn;
  }

  public void setVisitPsn(String visitPsn) {
    this.visitPsn = visitPsn;
  }
}
