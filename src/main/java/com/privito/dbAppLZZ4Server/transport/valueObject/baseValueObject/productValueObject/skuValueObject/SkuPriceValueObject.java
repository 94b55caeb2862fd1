/*
 * Price entry with no fields of its own that always reports a package quantity of 1.0 and a null
 * pkuid.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject;

public class SkuPriceValueObject extends AbstractSkuPriceValueObject {

	@Override
	public Double getPackageQty() {
		return new Double(1.0D);
	}

	@Override
	public String getPkuid() {
		return null;
	}
}
