package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.AbstractPriceValueObject;

/**
 * 商品价格 VO 基类（标准价格、包装价格）
 * 
 */
public abstract class AbstractSkuPriceValueObject extends AbstractPriceValueObject {

	private String bcd; // 条码
	private String salUnit; // 销售单位
	private String imageUrl; // 商品图片
	private Double minPurPrice; // 最低采购价
	private Double maxPurPrice; // 最高采购价
	private Double minSalesPrice; // 最低销售价
	private Double maxSalesPrice; // 最高销售价

	/**
	 * 包装数量,标准价格为 1
	 */
	public abstract Double getPackageQty();

	/**
	 * 包装价格主键,标准价格为 null
	 */
	public abstract String getPkuid();

	public String getBcd() {
		return bcd;
	}

	public void setBcd(String bcd) {
		this.bcd = bcd;
	}

	public String getSalUnit() {
		return salUnit;
	}

	public void setSalUnit(String salUnit) {
		this.salUnit = salUnit;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Double getMinPurPrice() {
		return minPurPrice;
	}

	public void setMinPurPrice(Double minPurPrice) {
		this.minPurPrice = minPurPrice;
	}

	public Double getMaxPurPrice() {
		return maxPurPrice;
	}

	public void setMaxPurPrice(Double maxPurPrice) {
		this.maxPurPrice = maxPurPrice;
	}

	public Double getMinSalesPrice() {
		return minSalesPrice;
	}

	public void setMinSalesPrice(Double minSalesPrice) {
		this.minSalesPrice = minSalesPrice;
	}

	public Double getMaxSalesPrice() {
		return maxSalesPrice;
	}

	public void setMaxSalesPrice(Double maxSalesPrice) {
		this.maxSalesPrice = maxSalesPrice;
	}
}
