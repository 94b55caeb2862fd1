/*
 * Groups the price sources for one SKU, as the field comments name them, together with the
 * discount rate, the resulting unit price, a price-chain track and a collection of
 * FinStockValueObject records. It is a plain holder: each getter returns the stored reference and
 * each setter replaces it, with no checks or derived values, so whatever fills it decides which
 * sources are set. Being Serializable, it can only be written out when every non-null field object
 * is serializable too.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.AbstractSkuPriceValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.areaSkuPriceValueObject.AreaSkuPriceValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.orgSkuPriceValueObject.OrgSkuPriceValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.skuPriceValueObject.skuPriceTrackValueObject.SkuPriceTrackValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.stockValueObject.finStockValueObject.FinStockValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ReturnPriceValueObject implements Serializable {
	                                                                      
	/**
	 * memberAreaSkuPrice, contactAreaSkuPrice and organizationAreaSkuPrice share one type, so only
	 * the field chosen tells them apart, and passing a price to the wrong one of these setters
	 * would still compile.
	 */
	private AreaSkuPriceValueObject memberAreaSkuPrice;               //客户会员价格 
	/**
	 * Starts as an empty ArrayList, so getFinStocks is non-null until setFinStocks stores another
	 * reference, which may be null.
	 */
	private Collection<FinStockValueObject> finStocks = new ArrayList<FinStockValueObject>();
	private AreaSkuPriceValueObject contactAreaSkuPrice;              //客户区域价格
	private AreaSkuPriceValueObject organizationAreaSkuPrice;         //门店区域价格
	private OrgSkuPriceValueObject orgSkuPrice;                       //门店标准价格                  
	/**
	 * Declared as the abstract type so it can hold a SkuPriceValueObject, whose package quantity
	 * is fixed at 1.0, or a SkuPackageValueObject with its own quantity and pkuid.
	 */
	private AbstractSkuPriceValueObject skuPrice;                     //标准产品价格
	/**
	 * Double here, while SkuMainValueObject keeps its discount as an Integer.
	 */
	private Double discount;                                          //客户折扣率
	private Double price;                                             //单价
	private SkuPriceTrackValueObject skuPriceTrack;                   //产品价格链跟踪                                                                              

	
	public AreaSkuPriceValueObject getMemberAreaSkuPrice() {
		return memberAreaSkuPrice;
	}
	public void setMemberAreaSkuPrice(AreaSkuPriceValueObject memberAreaSkuPrice) {
		this.memberAreaSkuPrice = memberAreaSkuPrice;
	}
	public Collection<FinStockValueObject> getFinStocks() {
		return finStocks;
	}
	public void setFinStocks(Collection<FinStockValueObject> finStocks) {
		this.finStocks = finStocks;
	}
	public AreaSkuPriceValueObject getContactAreaSkuPrice() {
		return contactAreaSkuPrice;
	}
	public void setContactAreaSkuPrice(AreaSkuPriceValueObject contactAreaSkuPrice) {
		this.contactAreaSkuPrice = contactAreaSkuPrice;
	}
	
	public AreaSkuPriceValueObject getOrganizationAreaSkuPrice() {
		return organizationAreaSkuPrice;
	}
	public void setOrganizationAreaSkuPrice(
			AreaSkuPriceValueObject organizationAreaSkuPrice) {
		this.organizationAreaSkuPrice = organizationAreaSkuPrice;
	}
	public AbstractSkuPriceValueObject getSkuPrice() {
		return skuPrice;
	}
	public void setSkuPrice(AbstractSkuPriceValueObject skuPrice) {
		this.skuPrice = skuPrice;
	}
	public Double getDiscount() {
		return discount;
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public OrgSkuPriceValueObject getOrgSkuPrice() {
		return orgSkuPrice;
	}

	public void setOrgSkuPrice(OrgSkuPriceValueObject orgSkuPrice) {
		this.orgSkuPrice = orgSkuPrice;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public SkuPriceTrackValueObject getSkuPriceTrack() {
		return skuPriceTrack;
	}
	public void setSkuPriceTrack(SkuPriceTrackValueObject skuPriceTrack) {
		this.skuPriceTrack = skuPriceTrack;
	}
}
