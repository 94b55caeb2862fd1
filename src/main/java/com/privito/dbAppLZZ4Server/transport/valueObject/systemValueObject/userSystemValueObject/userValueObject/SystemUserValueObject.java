package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class SystemUserValueObject extends OperatorLogsValueObject implements Serializable {

	private String userCode;  //用户编号 --stable:st_user
	private String userName;  //用户名称
	private String pycode;  //拼音码
	private String orgCode;  //所属组织编号
	private String orgName;  //所属组织名称
	private Integer sex;  //性别
	private String email;
	private String mobile;
	private String telephone;
	private String qq;
	private String weixin;
	private String address;
	private Integer system;  //是否系统用户 1 是
	private Integer valid;  //是否有效 1 是
	private Integer displayPurPrice;  //是否显示采购价 1 是
	private Integer displaySalPrice;  //是否显示销售价 1 是
	private String notes;  //注释
	private Collection<OrganizationValueObject> userOrganizations = new ArrayList<OrganizationValueObject>();  //可登录的组织

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPycode() {
		return pycode;
	}

	public void setPycode(String pycode) {
		this.pycode = pycode;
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

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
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

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getSystem() {
		return system;
	}

	public void setSystem(Integer system) {
		this.system = system;
	}

	public Integer getValid() {
		return valid;
	}

	public void setValid(Integer valid) {
		this.valid = valid;
	}

	public Integer getDisplayPurPrice() {
		return displayPurPrice;
	}

	public void setDisplayPurPrice(Integer displayPurPrice) {
		this.displayPurPrice = displayPurPrice;
	}

	public Integer getDisplaySalPrice() {
		return displaySalPrice;
	}

	public void setDisplaySalPrice(Integer displaySalPrice) {
		this.displaySalPrice = displaySalPrice;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Collection<OrganizationValueObject> getUserOrganizations() {
		return userOrganizations;
	}

	public void setUserOrganizations(Collection<OrganizationValueObject> userOrganizations) {
		this.userOrganizations = userOrganizations;
	}
}
