package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;

import java.io.Serializable;

/*
 * 往来单位（客户）值对象
 */
public class ContactValueObject extends AbstractDealingValueObject implements Serializable {

	//往来单位编号
	private String conno;

	//往来单位名称
	private String conName;

	//拼音码
	private String pyCode;

	//别名
	private String alias;

	//单位类型
	private Integer conType;

	//地区编号
	private String areano;

	//地区名称
	private String areaName;

	//所属组织
	private String orgCode;

	//业务员编号
	private String busPsn;

	//业务员名称
	private String busPsnName;

	//价格类型
	private Integer priceType;

	//折扣率
	private Integer discount;

	//联系人
	private String contact;

	//邮箱
	private String email;

	//手机
	private String mobile;

	//电话
	private String tel;

	//传真
	private String fax;

	//地址
	private String addr;

	//邮编
	private String zipCode;

	//开户银行
	private String bank;

	//银行账号
	private String accno;

	//账户名称
	private String accName;

	//纳税类型
	private Integer taxType;

	//税号
	private String taxno;

	//备注
	private String notes;

	//自定义字段
	private String rvs;

	private String rvs1;
	private String rvs2;
	private String rvs3;
	private Double rvs4;
	private Double rvs5;

	public String getConno() {
		return conno;
	}

	public void setConno(String conno) {
		this.conno = conno;
	}

	public String getConName() {
		return conName;
	}

	public void setConName(String conName) {
		this.conName = conName;
	}

	public String getPyCode() {
		return pyCode;
	}

	public void setPyCode(String pyCode) {
		this.pyCode = pyCode;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Integer getConType() {
		return conType;
	}

	public void setConType(Integer conType) {
		this.conType = conType;
	}

	public String getAreano() {
		return areano;
	}

	public void setAreano(String areano) {
		this.areano = areano;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getBusPsn() {
		return busPsn;
	}

	public void setBusPsn(String busPsn) {
		this.busPsn = busPsn;
	}

	public String getBusPsnName() {
		return busPsnName;
	}

	public void setBusPsnName(String busPsnName) {
		this.busPsnName = busPsnName;
	}

	public Integer getPriceType() {
		return priceType;
	}

	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}

	public Integer getDiscount() {
		return discount;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getAccno() {
		return accno;
	}

	public void setAccno(String accno) {
		this.accno = accno;
	}

	public String getAccName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public Integer getTaxType() {
		return taxType;
	}

	public void setTaxType(Integer taxType) {
		this.taxType = taxType;
	}

	public String getTaxno() {
		return taxno;
	}

	public void setTaxno(String taxno) {
		this.taxno = taxno;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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

	public Double getRvs4() {
		return rvs4;
	}

	public void setRvs4(Double rvs4) {
		this.rvs4 = rvs4;
	}

	public Double getRvs5() {
		return rvs5;
	}

	public void setRvs5(Double rvs5) {
		this.rvs5 = rvs5;
	}

	@Override
	public String getClassTypeName() {
		return ContactValueObject.class.getName();
	}

	@Override
	public String getDealingType() {
		return "contact";
	}
}
