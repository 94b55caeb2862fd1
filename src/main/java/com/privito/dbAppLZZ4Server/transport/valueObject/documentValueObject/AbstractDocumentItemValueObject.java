package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject;

import java.io.Serializable;

/**
 * 单据物品明细值对象基类
 * 
 */
public abstract class AbstractDocumentItemValueObject implements Serializable {

	//商品编号
	private String skuno;
	
	//商品名称
	private String skuName;
	
	//规格
	private String spec;
	
	//型号
	private String model;
	
	//计量单位编号
	private String unitid;
	
	//包装说明
	private String unitDesc;
	
	//销售单位
	private String salUnit;
	
	//条码
	private String bcd;
	
	//备注
	private String notes;
	
	//数量
	private Double qty;
	
	//包装数量
	private Double packageQty;

	public String getSkuno() {
		return skuno;
	}

	public void setSkuno(String skuno) {
		this.skuno = skuno;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getUnitid() {
		return unitid;
	}

	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}

	public String getUnitDesc() {
		return unitDesc;
	}

	public void setUnitDesc(String unitDesc) {
		this.unitDesc = unitDesc;
	}

	public String getSalUnit() {
		return salUnit;
	}

	public void setSalUnit(String salUnit) {
		this.salUnit = salUnit;
	}

	public String getBcd() {
		return bcd;
	}

	public void setBcd(String bcd) {
		this.bcd = bcd;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Double getQty() {
		return qty;
	}

	public void setQty(Double qty) {
		this.qty = qty;
	}

	public Double getPackageQty() {
		return packageQty;
	}

	public void setPackageQty(Double packageQty) {
		this.packageQty = packageQty;
	}
}
