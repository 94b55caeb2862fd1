/*
 * Abstract base for value objects that carry a set of amounts and day counts on top of the
 * operator-log state inherited from OperatorLogsValueObject. It holds only state. Each field has a
 * plain getter and setter with no validation, conversion or cross-field check, so the class does
 * no arithmetic and keeps no invariant between fields. Concrete subclasses supply the two abstract
 * string methods, and callers may fill and read the fields in any order.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;

/**
 * Being abstract, it is created only through a subclass, and that subclass must implement
 * getClassTypeName and getDealingType. Because it is Serializable, every field below is serialized
 * with the object, and fields a subclass adds go along only if they are serializable themselves.
 */
public abstract class AbstractDealingValueObject extends OperatorLogsValueObject implements Serializable {
	/**
	 * 类型名,由具体子类返回。
	 */
	public abstract String getClassTypeName();

	/**
	 * 往来编码
	 */
	public abstract String getDealingType();

	/**
	 * All numeric fields are boxed Integer or Double and start as null, so an unset value differs
	 * from zero. A caller that unboxes one into an int or double before it is set gets a
	 * NullPointerException.
	 */
	private Integer arrearDay;
	/**
	 * The four beg fields follow the same pay/rec and Acc/Adv split as the fields below:
	 * begPayAccAmt, begPayAdvAmt, begRecAccAmt and begRecAdvAmt.
	 */
	private Double begPayAccAmt;
	private Double begPayAdvAmt;
	private Double begRecAccAmt;
	private Double begRecAdvAmt;
	private Double feeAmt;
	/**
	 * The pay group has two families: Acc with Amt, BlcAmt, CapAmt and VldAmt, and Adv with only
	 * Amt, BlcAmt and VldAmt. Nothing here derives one field from another, so a BlcAmt is not
	 * recomputed when an Amt changes.
	 */
	private Double payAccAmt;
	private Double payAccBlcAmt;
	private Double payAccCapAmt;
	private Double payAccVldAmt;
	private Double payAdvAmt;
	private Double payAdvBlcAmt;
	private Double payAdvVldAmt;
	private Double purAmt;

	private Double purRetAmt;
	/**
	 * The rec group repeats the pay layout field for field, again with no CapAmt under Adv.
	 */
	private Double recAccAmt;
	private Double recAccBlcAmt;
	private Double recAccCapAmt;
	private Double recAccVldAmt;
	private Double recAdvAmt;
	private Double recAdvBlcAmt;
	private Double recAdvVldAmt;
	/**
	 * returnsDay is a whole-number day count like arrearDay, while returnsRate is a Double. No
	 * range is enforced, so a rate stored as 0.05 or as 5 is kept exactly as given.
	 */
	private Integer returnsDay;
	private Double returnsRate;
	private Double salesAmt;
	private Double salesRetAmt;

	/**
	 * Every accessor below reads or writes its field directly with no null check. Passing null
	 * clears the value, and a negative or NaN Double is stored unchanged.
	 */
	public Integer getArrearDay() {
		return arrearDay;
	}

	public void setArrearDay(Integer arrearDay) {
		this.arrearDay = arrearDay;
	}

	public Double getBegPayAccAmt() {
		return begPayAccAmt;
	}

	public void setBegPayAccAmt(Double begPayAccAmt) {
		this.begPayAccAmt = begPayAccAmt;
	}

	public Double getBegPayAdvAmt() {
		return begPayAdvAmt;
	}

	public void setBegPayAdvAmt(Double begPayAdvAmt) {
		this.begPayAdvAmt = begPayAdvAmt;
	}

	public Double getBegRecAccAmt() {
		return begRecAccAmt;
	}

	public void setBegRecAccAmt(Double begRecAccAmt) {
		this.begRecAccAmt = begRecAccAmt;
	}

	public Double getBegRecAdvAmt() {
		return begRecAdvAmt;
	}

	public void setBegRecAdvAmt(Double begRecAdvAmt) {
		this.begRecAdvAmt = begRecAdvAmt;
	}

	public Double getFeeAmt() {
		return feeAmt;
	}

	public void setFeeAmt(Double feeAmt) {
		this.feeAmt = feeAmt;
	}

	public Double getPayAccAmt() {
		return payAccAmt;
	}

	public void setPayAccAmt(Double payAccAmt) {
		this.payAccAmt = payAccAmt;
	}

	public Double getPayAccBlcAmt() {
		return payAccBlcAmt;
	}

	public void setPayAccBlcAmt(Double payAccBlcAmt) {
		this.payAccBlcAmt = payAccBlcAmt;
	}

	public Double getPayAccCapAmt() {
		return payAccCapAmt;
	}

	public void setPayAccCapAmt(Double payAccCapAmt) {
		this.payAccCapAmt = payAccCapAmt;
	}

	public Double getPayAccVldAmt() {
		return payAccVldAmt;
	}

	public void setPayAccVldAmt(Double payAccVldAmt) {
		this.payAccVldAmt = payAccVldAmt;
	}

	public Double getPayAdvAmt() {
		return payAdvAmt;
	}

	public void setPayAdvAmt(Double payAdvAmt) {
		this.payAdvAmt = payAdvAmt;
	}

	public Double getPayAdvBlcAmt() {
		return payAdvBlcAmt;
	}

	public void setPayAdvBlcAmt(Double payAdvBlcAmt) {
		this.payAdvBlcAmt = payAdvBlcAmt;
	}

	public Double getPayAdvVldAmt() {
		return payAdvVldAmt;
	}

	public void setPayAdvVldAmt(Double payAdvVldAmt) {
		this.payAdvVldAmt = payAdvVldAmt;
	}

	public Double getPurAmt() {
		return purAmt;
	}

	public void setPurAmt(Double purAmt) {
		this.purAmt = purAmt;
	}

	public Double getPurRetAmt() {
		return purRetAmt;
	}

	public void setPurRetAmt(Double purRetAmt) {
		this.purRetAmt = purRetAmt;
	}

	public Double getRecAccAmt() {
		return recAccAmt;
	}

	public void setRecAccAmt(Double recAccAmt) {
		this.recAccAmt = recAccAmt;
	}

	public Double getRecAccBlcAmt() {
		return recAccBlcAmt;
	}

	public void setRecAccBlcAmt(Double recAccBlcAmt) {
		this.recAccBlcAmt = recAccBlcAmt;
	}

	public Double getRecAccCapAmt() {
		return recAccCapAmt;
	}

	public void setRecAccCapAmt(Double recAccCapAmt) {
		this.recAccCapAmt = recAccCapAmt;
	}

	public Double getRecAccVldAmt() {
		return recAccVldAmt;
	}

	public void setRecAccVldAmt(Double recAccVldAmt) {
		this.recAccVldAmt = recAccVldAmt;
	}

	public Double getRecAdvAmt() {
		return recAdvAmt;
	}

	public void setRecAdvAmt(Double recAdvAmt) {
		this.recAdvAmt = recAdvAmt;
	}

	public Double getRecAdvBlcAmt() {
		return recAdvBlcAmt;
	}

	public void setRecAdvBlcAmt(Double recAdvBlcAmt) {
		this.recAdvBlcAmt = recAdvBlcAmt;
	}

	public Double getRecAdvVldAmt() {
		return recAdvVldAmt;
	}

	public void setRecAdvVldAmt(Double recAdvVldAmt) {
		this.recAdvVldAmt = recAdvVldAmt;
	}

	public Integer getReturnsDay() {
		return returnsDay;
	}

	public void setReturnsDay(Integer returnsDay) {
		this.returnsDay = returnsDay;
	}

	public Double getReturnsRate() {
		return returnsRate;
	}

	public void setReturnsRate(Double returnsRate) {
		this.returnsRate = returnsRate;
	}

	public Double getSalesAmt() {
		return salesAmt;
	}

	public void setSalesAmt(Double salesAmt) {
		this.salesAmt = salesAmt;
	}

	public Double getSalesRetAmt() {
		return salesRetAmt;
	}

	public void setSalesRetAmt(Double salesRetAmt) {
		this.salesRetAmt = salesRetAmt;
	}

}
