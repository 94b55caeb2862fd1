/*
 * Carries a whole customer sale document: header amounts, a receivable date, the owning
 * organisation, member point usage and the source order code. It also holds collections of item
 * lines, extra entries, other fees and two separate groups of financial documents. It stores
 * values only, with no totals derived from the items or fees and no checks on flags or amounts, so
 * building a consistent document is up to the caller.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerSaleValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractContactDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentExtValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * The five collection fields start as empty ArrayLists, so a new object returns empty collections.
 * Setters store the given reference as is, so passing null makes the matching getter return null
 * afterwards.
 */
public class CustomerSaleValueObject extends AbstractContactDocumentValueObject {
	//收款金融单据
	private Collection<DocumentFinValueObject> fins = new ArrayList<>();
	
	//优惠金额
	private Double disAmt;
	
	//物流费
	private Double feeAmt;
	
	//应收款日期
	private Date forRecDate;
	
	//组织编号
	private String orgCode;
	
	//组织名称
	private String orgName;
	
	//是否为红单
	private Integer redFlag;
	
	//物品信息
	private Collection<CustomerSaleItemValueObject> items = new ArrayList<>();
	
	//其他子信息
	private Collection<DocumentExtValueObject> exts = new ArrayList<>();
	
	//其他费用
	private Collection<DocumentFeeValueObject> fees = new ArrayList<>();
	
	//优惠金额
	private Double accAmt;
	
	//订单编号
	private String orderCode;
	
	//总金额
	private Double totalAmt;
	
	//使用会员积分
	private Integer useMemberPoint;
	
	//付款金融单据
	private Collection<DocumentFinValueObject> payFins = new ArrayList<>();

	public Collection<DocumentExtValueObject> getExts() {
		return exts;
	}

	public void setExts(Collection<DocumentExtValueObject> exts) {
		this.exts = exts;
	}

	public Collection<DocumentFeeValueObject> getFees() {
		return fees;
	}

	public void setFees(Collection<DocumentFeeValueObject> fees) {
		this.fees = fees;
	}

	/**
	 * fins and payFins have the same element type but are kept apart, so an entry added to one
	 * does not appear in the other. Each getter returns the live list, so callers can add entries
	 * directly.
	 */
	public Collection<DocumentFinValueObject> getFins() {
		return fins;
	}

	public void setFins(Collection<DocumentFinValueObject> fins) {
		this.fins = fins;
	}

	public Collection<CustomerSaleItemValueObject> getItems() {
		return items;
	}

	public void setItems(Collection<CustomerSaleItemValueObject> items) {
		this.items = items;
	}

	public Collection<DocumentFinValueObject> getPayFins() {
		return payFins;
	}

	public void setPayFins(Collection<DocumentFinValueObject> payFins) {
		this.payFins = payFins;
	}

	public Double getAccAmt() {
		return accAmt;
	}

	public void setAccAmt(Double accAmt) {
		this.accAmt = accAmt;
	}

	public Double getDisAmt() {
		return disAmt;
	}

	public void setDisAmt(Double disAmt) {
		this.disAmt = disAmt;
	}

	public Double getFeeAmt() {
		return feeAmt;
	}

	public void setFeeAmt(Double feeAmt) {
		this.feeAmt = feeAmt;
	}

	public Date getForRecDate() {
		return forRecDate;
	}

	public void setForRecDate(Date forRecDate) {
		this.forRecDate = forRecDate;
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

	public Integer getRedFlag() {
		return redFlag;
	}

	public void setRedFlag(Integer redFlag) {
		this.redFlag = redFlag;
	}

	/**
	 * totalAmt is stored as set and is never recalculated. After items, fees, disAmt or feeAmt
	 * change, it still holds whatever was last passed here.
	 */
	public Double getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(Double totalAmt) {
		this.totalAmt = totalAmt;
	}

	/**
	 * useMemberPoint has no range check, so null, zero or negative values are all stored as given.
	 */
	public Integer getUseMemberPoint() {
		return useMemberPoint;
	}

	public void setUseMemberPoint(Integer useMemberPoint) {
		this.useMemberPoint = useMemberPoint;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
}
