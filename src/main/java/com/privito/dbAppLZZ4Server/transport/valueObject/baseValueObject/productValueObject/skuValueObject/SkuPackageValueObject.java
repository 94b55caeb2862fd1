/*
 * Price entry for one package of a SKU: it overrides the AbstractSkuPriceValueObject getters to
 * return the stored packageQty and pkuid, both null until their setters run.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject;

public class SkuPackageValueObject extends AbstractSkuPriceValueObject {
	private String pkuid;
	private Double packageQty;
	@Override
	public Double getPackageQty() {
		return packageQty;
	}
	
	public void setPackageQty(Double packageQty) {
		this.packageQty = packageQty;
	}
	@Override
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
}
