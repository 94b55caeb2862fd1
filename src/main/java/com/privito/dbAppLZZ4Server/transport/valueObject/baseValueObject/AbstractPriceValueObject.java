/*
 * A value object holding one entity's prices: DC, member, purchase and six sales-price tiers, plus
 * the inherited log keyword. findSalesPrice picks one sales tier by a 1-based type number, so
 * callers can choose a price level without naming the field. Any value may be null.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;

/**
 * 价格类型 VO 定义
 * 
 */
public class AbstractPriceValueObject extends LogInfoValueObject implements Serializable {

	private Double dcPrice;
	private Double memberPrice; // 会员价格
	private Double purPrice; // 采购价格
	private Double salesPrice; // 销售价格
	private Double salesPrice1; // 销售价格 1
	private Double salesPrice2;// 销售价格 2
	private Double salesPrice3; // 销售价格3
	private Double salesPrice4;// 销售价格4
	private Double salesPrice5;// 销售价格5

	public Double getDcPrice() {
		return dcPrice;
	}

	public void setDcPrice(Double dcPrice) {
		this.dcPrice = dcPrice;
	}

	public Double getMemberPrice() {
		return memberPrice;
	}

	public void setMemberPrice(Double memberPrice) {
		this.memberPrice = memberPrice;
	}

	public Double getPurPrice() {
		return purPrice;
	}

	public void setPurPrice(Double purPrice) {
		this.purPrice = purPrice;
	}

	public Double getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(Double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public Double getSalesPrice1() {
		return salesPrice1;
	}

	public void setSalesPrice1(Double salesPrice1) {
		this.salesPrice1 = salesPrice1;
	}

	public Double getSalesPrice2() {
		return salesPrice2;
	}

	public void setSalesPrice2(Double salesPrice2) {
		this.salesPrice2 = salesPrice2;
	}

	public Double getSalesPrice3() {
		return salesPrice3;
	}

	public void setSalesPrice3(Double salesPrice3) {
		this.salesPrice3 = salesPrice3;
	}

	public Double getSalesPrice4() {
		return salesPrice4;
	}

	public void setSalesPrice4(Double salesPrice4) {
		this.salesPrice4 = salesPrice4;
	}

	public Double getSalesPrice5() {
		return salesPrice5;
	}

	public void setSalesPrice5(Double salesPrice5) {
		this.salesPrice5 = salesPrice5;
	}

	// 1 对应 salesPrice，2~6 对应 salesPrice1~salesPrice5，其余返回 null
	public Double findSalesPrice(Integer salesPriceType) {
		Double result = null;
		// Switching on an Integer unboxes it, so a null salesPriceType throws
		// NullPointerException. For example, type 3 returns salesPrice2, and 0 or 7 fall through
		// to null.
		switch (salesPriceType) {
		case 1:
			result = getSalesPrice();
			break;
		case 2:
			result = getSalesPrice1();
			break;
		case 3:
			result = getSalesPrice2();
			break;
		case 4:
			result = getSalesPrice3();
			break;
		case 5:
			result = getSalesPrice4();
			break;
		case 6:
			result = getSalesPrice5();
			break;

		default:
			break;
		}
		return result;
	}

}
