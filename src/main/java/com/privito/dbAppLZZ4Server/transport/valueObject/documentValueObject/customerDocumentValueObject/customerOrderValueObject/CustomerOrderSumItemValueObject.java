/*
 * Holds one summed line of customer orders for an item and unit: identifiers and names as text,
 * plus package quantity, quantities, volume and weight. It is a plain Serializable bean whose
 * accessors only read and write fields.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject;

import java.io.Serializable;

public class CustomerOrderSumItemValueObject implements Serializable{
	private String skuno;//商品编号
	private String skuName;//商品名称
	private Double packageQty;//包装量
	private String unitid;//包装单位id
	private String unitDesc;//包装单位描述
	/**
	 * qty and finQty start at 0 rather than null, as do volumes and weights declared below, so a
	 * fresh object can be summed into at once. packageQty and the text fields start at null, and
	 * passing null to a setter makes any of them null.
	 */
	private Double qty = new Double(0) ;//其它单位商品数量
	private Double finQty = new Double(0) ;
	
	
	public Double getFinQty() {
		return finQty;
	}
	public void setFinQty(Double finQty) {
		this.finQty = finQty;
	}
	public Double getPackageQty() {
		return packageQty;
	}
	public void setPackageQty(Double packageQty) {
		this.packageQty = packageQty;
	}
	public Double getQty() {
		return qty;
	}
	public void setQty(Double qty) {
		this.qty = qty;
	}
	public String getSalUnit() {
		return salUnit;
	}
	public void setSalUnit(String salUnit) {
		this.salUnit = salUnit;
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
	}
	public String getUnitDesc() {
		return unitDesc;
	}
	public void setUnitDesc(String unitDesc) {
		this.unitDesc = unitDesc;
	}
	public String getUnitid() {
		return unitid;
	}
	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}
	public Double getVolumes() {
		return volumes;
	}
	public void setVolumes(Double volumes) {
		this.volumes = volumes;
	}
	public Double getWeights() {
		return weights;
	}
	public void setWeights(Double weights) {
		this.weights = weights;
	}
	private Double volumes = new Double(0) ;//体积
	private Double weights = new Double(0) ;//重量
	private String salUnit;
	
	
	
}
