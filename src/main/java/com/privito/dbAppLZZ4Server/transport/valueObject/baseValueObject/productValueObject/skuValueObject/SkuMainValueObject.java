/*
 * Carries one SKU's master record between layers: plain descriptive fields, boxed Integer flags
 * and codes, two child collections (items and packages), an expanded-attribute object and one
 * standard price object. It extends OperatorLogsValueObject and is Serializable, so every non-null
 * field it holds must itself be serializable for the whole object graph to be written out. Every
 * accessor is a plain get or set except setSkuno, which also hands a keyword to the inherited
 * addKeyWord. The price held in skuPrice always reports a package quantity of 1.0 and no pkuid,
 * while each entry in skuPackages carries its own.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class SkuMainValueObject extends OperatorLogsValueObject implements Serializable {
	private String  rvs1 , rvs2 , rvs3 , rvs4;
	private String  cateno , cateName;
	private String  orgCode , orgName;
	private String  unitDesc;
	private String  spec;
	private String  model;
	private String  pyCode;
	private String  brandno , brandName; 
	private String  place; 
	private String  skuName , skuno;
	private String  alias;
	/**
	 * Boxed Integer, so null (never set) stays distinct from 0; the same holds for isSales, isPur,
	 * skuType, discount and priceCustomize.
	 */
	private Integer valid;
	private Integer isSales;
	private Integer isPur;
	private String  inPsn;
	private Date    inDate;
	private Integer skuType;
	private Integer discount;
	private Integer priceCustomize;
	/**
	 * Both collections start as empty ArrayLists, so their getters return a non-null, empty
	 * collection until a setter replaces them; the setters keep the caller's reference rather than
	 * copying it, so later changes to the passed collection show through here.
	 */
	private Collection<SkuItemValueObject> skuItems = new ArrayList<SkuItemValueObject>();
	private Collection<SkuPackageValueObject> skuPackages = new ArrayList<SkuPackageValueObject>();
	/**
	 * Unlike the collections, skuExpand and skuPrice start null and change only through their
	 * setters.
	 */
	private SkuExpandValueObject skuExpand;
	private String rvs;
	private SkuPriceValueObject skuPrice;
	
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandno() {
		return brandno;
	}
	public void setBrandno(String brandno) {
		this.brandno = brandno;
	}	
	
	public String getCateName() {
		return cateName;
	}
	public void setCateName(String cateName) {
		this.cateName = cateName;
	}
	public String getCateno() {
		return cateno;
	}
	public void setCateno(String cateno) {
		this.cateno = cateno;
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
	public String getUnitDesc() {
		return unitDesc;
	}
	public void setUnitDesc(String unitDesc) {
		this.unitDesc = unitDesc;
	}
	
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public Integer getDiscount() {
		return discount;
	}
	public void setDiscount(Integer discount) {
		this.discount = discount;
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
	public Integer getIsPur() {
		return isPur;
	}
	public void setIsPur(Integer isPur) {
		this.isPur = isPur;
	}
	public Integer getIsSales() {
		return isSales;
	}
	public void setIsSales(Integer isSales) {
		this.isSales = isSales;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}	
	
	
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public Integer getPriceCustomize() {
		return priceCustomize;
	}
	public void setPriceCustomize(Integer priceCustomize) {
		this.priceCustomize = priceCustomize;
	}
	public String getPyCode() {
		return pyCode;
	}
	public void setPyCode(String pyCode) {
		this.pyCode = pyCode;
	}
		
	public String getRvs() {
		return rvs;
	}
	public void setRvs(String rvs) {
		this.rvs = rvs;
	}
		
	/*********************************保留字段getter/setter方法**************************************************/	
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
	
	public SkuExpandValueObject getSkuExpand() {
		return skuExpand;
	}
	
	public void setSkuExpand(SkuExpandValueObject skuExpand) {
		this.skuExpand = skuExpand;
	}
	
	public Collection<SkuItemValueObject> getSkuItems() {
		return skuItems;
	}
	/**
	 * Stores the given collection itself; passing null makes getSkuItems return null instead of an
	 * empty list.
	 */
	public void setSkuItems(Collection<SkuItemValueObject> skuItems) {
		this.skuItems = skuItems;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public String getSkuno() {
		return skuno;
	}
	public void setSkuno(String skuno) {
		this.skuno = skuno;
		// A null skuno is stored but adds no keyword; each non-null call adds one prefixed with
		// jb_skumain.skuno:, so setSkuno("A100") passes "jb_skumain.skuno:A100", and a second
		// non-null call makes a second addKeyWord call.
		if(skuno!=null){
			this.addKeyWord("jb_skumain.skuno:"+skuno);
		}	
	}
	public Collection<SkuPackageValueObject> getSkuPackages() {
		return skuPackages;
	}
	public void setSkuPackages(Collection<SkuPackageValueObject> skuPackages) {
		this.skuPackages = skuPackages;
	}
	
	public SkuPriceValueObject getSkuPrice() {
		return skuPrice;
	}

	/**
	 * Typed as SkuPriceValueObject, whose package quantity is fixed at 1.0, so package-level
	 * prices belong in skuPackages instead.
	 */
	public void setSkuPrice(SkuPriceValueObject skuPrice) {
		this.skuPrice = skuPrice;
	}

	public Integer getSkuType() {
		return skuType;
	}
	public void setSkuType(Integer skuType) {
		this.skuType = skuType;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}	
	
	public Integer getValid() {
		return valid;
	}
	public void setValid(Integer valid) {
		this.valid = valid;
	}
}
