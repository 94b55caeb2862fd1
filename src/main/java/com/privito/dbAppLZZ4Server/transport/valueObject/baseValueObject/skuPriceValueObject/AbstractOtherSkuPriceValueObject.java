/*
 * Adds SKU identity fields to AbstractPriceValueObject; the setters for pkuid, skuno and unitid
 * each also pass a prefixed keyword to addKeyWord when given a non-null value, while setSkuName
 * only stores.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.AbstractPriceValueObject;

public class AbstractOtherSkuPriceValueObject extends AbstractPriceValueObject {

	private String pkuid;                 //价格包编号
	private String skuno;                 //商品编号
	private String skuName;               //商品名称
	private String unitid;                //商品计量单位
	
	
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		// Null is stored without a keyword; setPkuid("P1") passes "prc_otherSkuPrice.pkuid:P1",
		// and skuno and unitid follow the same pattern with their own prefixes.
		this.pkuid = pkuid;
		if(pkuid!=null){
			this.addKeyWord("prc_otherSkuPrice.pkuid:"+pkuid);
		}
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
		if(skuno!=null){
			this.addKeyWord("prc_otherSkuPrice.skuno:"+skuno);
		}
	}
	public String getUnitid() {
		return unitid;
	}
	public void setUnitid(String unitid) {
		this.unitid = unitid;
		if(unitid!=null){
			this.addKeyWord("prc_otherSkuPrice.unitid:"+unitid);
		}
	}
}
