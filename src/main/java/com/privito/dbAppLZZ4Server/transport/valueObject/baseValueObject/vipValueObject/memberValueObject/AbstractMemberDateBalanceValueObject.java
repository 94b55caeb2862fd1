package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject;

import java.io.Serializable;

/**
 * 会员收支日结值对象基类。
 */
public class AbstractMemberDateBalanceValueObject implements Serializable {
	/**
	 * 主键。
	 * @db.cname 主键。
	 */
	private String pkuid;

	/**
	 * 赠送累计。
	 * @db.cname 赠送累计。
	 */
	private Double totGiftInAmt;

	/**
	 * 存入累计。
	 * @db.cname 存入累计。
	 */
	private Double totInAmt;

	/**
	 * 累计退货。
	 * @db.cname 累计退货。
	 */
	private Double totRetAmt;

	/**
	 * 累计消费。
	 * @db.cname 累计消费。
	 */
	private Double totSaleAmt;

	/**
	 * 消费笔数。
	 * @db.cname 消费笔数。
	 */
	private Integer totSaleCnt;

	/**
	 * 累计存入积分。
	 * @db.cname 累计存入积分。
	 */
	private Integer totInIntegral;

	/**
	 * 累计使用积分。
	 * @db.cname 累计使用积分。
	 */
	private Integer totUseIntegral;
	
	/**
	 * 设置：主键。
	 * @param pkuid 主键。
	 */
	public void setPkuid(String pkuid) {
		// Every total is a boxed Integer or Double that stays null until set. A fresh object
		// therefore reads null, not zero, and unboxing that throws NullPointerException.
		this.pkuid = pkuid;
	}

	/**
	 * 返回：主键。
	 * @return 主键。
	 */
	public String getPkuid() {
		return pkuid;
	}

	/**
	 * 设置字段：赠送累计。
	 * @param totGiftInAmt 赠送累计。
	 */
	public void setTotGiftInAmt(Double totGiftInAmt) {
		// Gift, deposit, return and sale totals are stored as given, and none is recomputed from
		// another. A caller that updates one must update the related totals itself.
		this.totGiftInAmt = totGiftInAmt;
	}

	/**
	 * 返回字段：赠送累计。
	 * @return 赠送累计。
	 */
	public Double getTotGiftInAmt() {
		return totGiftInAmt;
	}

	/**
	 * 设置字段：存入累计。
	 * @param totInAmt 存入累计。
	 */
	public void setTotInAmt(Double totInAmt) {
		this.totInAmt = totInAmt;
	}

	/**
	 * 返回字段：存入累计。
	 * @return 存入累计。
	 */
	public Double getTotInAmt() {
		return totInAmt;
	}

	/**
	 * 设置字段：累计退货。
	 * @param totRetAmt 累计退货。
	 */
	public void setTotRetAmt(Double totRetAmt) {
		this.totRetAmt = totRetAmt;
	}

	/**
	 * 返回字段：累计退货。
	 * @return 累计退货。
	 */
	public Double getTotRetAmt() {
		return totRetAmt;
	}

	/**
	 * 设置字段：累计消费。
	 * @param totSaleAmt 累计消费。
	 */
	public void setTotSaleAmt(Double totSaleAmt) {
		this.totSaleAmt = totSaleAmt;
	}

	/**
	 * 返回字段：累计消费。
	 * @return 累计消费。
	 */
	public Double getTotSaleAmt() {
		return totSaleAmt;
	}

	/**
	 * 设置：消费笔数。
	 * @param totSaleCnt 消费笔数。
	 */
	public void setTotSaleCnt(Integer totSaleCnt) {
		// Counted separately from totSaleAmt. Nothing here keeps the count and the amount in step.
		this.totSaleCnt = totSaleCnt;
	}

	/**
	 * 返回：消费笔数。
	 * @return 消费笔数。
	 */
	public Integer getTotSaleCnt() {
		return totSaleCnt;
	}

	/**
	 * 设置字段：累计存入积分。
	 * @param totInIntegral 累计存入积分。
	 */
	public void setTotInIntegral(Integer totInIntegral) {
		// Nothing here ties the deposited points to the used points. Both are set separately.
		this.totInIntegral = totInIntegral;
	}

	/**
	 * 返回字段：累计存入积分。
	 * @return 累计存入积分。
	 */
	public Integer getTotInIntegral() {
		return totInIntegral;
	}

	/**
	 * 设置字段：累计使用积分。
	 * @param totUseIntegral 累计使用积分。
	 */
	public void setTotUseIntegral(Integer totUseIntegral) {
		this.totUseIntegral = totUseIntegral;
	}

	/**
	 * 返回字段：累计使用积分。
	 * @return 累计使用积分。
	 */
	public Integer getTotUseIntegral() {
		return totUseIntegral;
	}
}
