/*
 * Holds an organization node: codes, names, contact and address strings, coordinates, price and
 * flag values, plus a collection of child nodes of the same type, so the objects form a tree. It
 * extends OperatorLogsValueObject for operator-log state, and setOrgCode also passes the code to
 * the inherited addKeyWord. The leaf flag and the child collection are set independently, so
 * callers building a tree must keep them consistent themselves.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class OrganizationValueObject extends OperatorLogsValueObject implements Serializable {
	private String areaName;
	private String areano;
	
	private String contactName;
	
	private String fax;
	/**
	 * Latitude and longitude are separate nullable Doubles. Nothing checks their range or that
	 * both are set together.
	 */
	private Double gis_lat;
	private Double gis_lng;
	private String mixOrgName;
	private Date inDate;
	private String inPsn;
	private String mobile;
	private String notes;
	private String offAddr;
	private String orgCode;
	private String orgName;
	private Integer orgType;
	private String parentOrgCode;
	private String parentOrgName;
	private String pyCode;
	/**
	 * Starts as an empty ArrayList, so a newly built object returns an empty collection rather
	 * than null. setSubOrganizations can still replace it with null or with another collection.
	 */
	private Collection<OrganizationValueObject> subOrganizations = new ArrayList<OrganizationValueObject>();
	private String tel;
	private Double tranPricePoint;
	/**
	 * isPurchase, tranPrice and valid are Integer, not boolean. They stay null until set, and any
	 * value is accepted.
	 */
	private Integer isPurchase;
	private Integer tranPrice;
	private Integer valid;
	private String zipCode;
	/**
	 * A primitive boolean, so it defaults to false even for an organization with no children.
	 * isLeaf never looks at subOrganizations.
	 */
	private boolean leaf;
	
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
	public String getMixOrgName() {
		return mixOrgName;
	}
	public void setMixOrgName(String mixOrgName) {
		this.mixOrgName = mixOrgName;
	}
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreano() {
		return areano;
	}
	public void setAreano(String areano) {
		this.areano = areano;
	}

	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Date getInDate() {
		return inDate;
	}
	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}
	public String getInPsn() {
		return inPsn;
	}
	public void setInPsn(String inPsn) {
		this.inPsn = inPsn;
	}
	public Integer getIsPurchase() {
		return isPurchase;
	}

	public void setIsPurchase(Integer isPurchase) {
		this.isPurchase = isPurchase;
	}

	public Integer getTranPrice() {
		return tranPrice;
	}

	public void setTranPrice(Integer tranPrice) {
		this.tranPrice = tranPrice;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getOffAddr() {
		return offAddr;
	}

	public void setOffAddr(String offAddr) {
		this.offAddr = offAddr;
	}

	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
		// Only a non-null code is passed on, as "jb_organization.orgCode:" followed by the code,
		// for example "jb_organization.orgCode:1001". A null code only clears the field and does
		// not undo a keyword passed earlier.
		if(orgCode!=null)
			addKeyWord("jb_organization.orgCode:" + orgCode);
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public Integer getOrgType() {
		return orgType;
	}
	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}
	public String getParentOrgCode() {
		return parentOrgCode;
	}

	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}

	
	public String getParentOrgName() {
		return parentOrgName;
	}
	public void setParentOrgName(String parentOrgName) {
		this.parentOrgName = parentOrgName;
	}
	/**
	 * 拼音索引码
	 */
	public String getPyCode() {
		return pyCode;
	}
	public void setPyCode(String pyCode) {
		this.pyCode = pyCode;
	}
	/**
	 * Returns the live collection, not a copy, so adding a child to the returned collection
	 * changes this object directly.
	 */
	public Collection<OrganizationValueObject> getSubOrganizations() {
		return subOrganizations;
	}
	public boolean isLeaf() {
		return leaf;
	}
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	/**
	 * Stores the given reference as is. Later changes the caller makes to that collection show up
	 * here, and a null argument makes getSubOrganizations return null.
	 */
	public void setSubOrganizations(Collection<OrganizationValueObject> subOrganizations) {
		this.subOrganizations = subOrganizations;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public Double getTranPricePoint() {
		return tranPricePoint;
	}

	/**
	 * requires:None
	 * effects: None
	 * modifies:this.tranPricePoint
	 * @param tranPricePoint
	 */
	public void setTranPricePoint(Double tranPricePoint) {
		this.tranPricePoint = tranPricePoint;
	}
	public Integer getValid() {
		return valid;
	}

	public void setValid(Integer valid) {
		this.valid = valid;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
