package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberGradeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.OperatorLogsValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * A member grade, with its discount bands held in memberGradeItems. Only setGradeno adds a search
 * keyword: "jb_membergrade.gradeno:" plus the code. Every other field is stored plain.
 */
public class MemberGradeValueObject extends OperatorLogsValueObject implements Serializable {
	/**
	 * 折扣。
	 * @db.cname 折扣。
	 */
	private Integer discount;

	/**
	 * 单价类型。
	 * @db.cname 单价类型。
	 */
	private Integer priceType;

	/**
	 * 启用日期。
	 * @db.cname 启用日期。
	 */
	private Date bdate;

	/**
	 * 生日倍数。
	 * @db.cname 生日倍数。
	 */
	private Integer birthdayMulti;

	/**
	 * 时间分类。
	 * @db.cname 时间分类。
	 */
	private Integer dateType;

	/**
	 * 折扣值。
	 * @db.cname 折扣值。
	 */
	private Integer disValue;

	/**
	 * 非小票积分单笔消费金额。
	 * @db.cname 非小票积分单笔消费金额。
	 */
	private Double eachSalesAmt;

	/**
	 * 非小票积分单笔消费金额积分。
	 * @db.cname 非小票积分单笔消费金额积分。
	 */
	private Integer eachSalesAmtPoint;

	/**
	 * 停用日期。
	 * @db.cname 停用日期。
	 */
	private Date edate;

	/**
	 * 等级名称。
	 * @db.cname 等级名称。
	 */
	private String gradeName;

	/**
	 * 会员等级编码。
	 * @db.cname 会员等级编码。
	 */
	private String gradeno;

	/**
	 * 开卡积分。
	 * @db.cname 开卡积分。
	 */
	private Integer handlePoint;

	/**
	 * 录入日期。
	 * @db.cname 录入日期。
	 */
	private Date inDate;

	/**
	 * 录入人员。
	 * @db.cname 录入人员。
	 */
	private String inPsn;

	/**
	 * 单笔最大小计。
	 * @db.cname 单笔最大小计。
	 */
	private Double maxSalesAmt;

	/**
	 * 单日最大消费次数。
	 * @db.cname 单日最大消费次数。
	 */
	private Integer maxSalesCnt;

	/**
	 * 备注。
	 * @db.cname 备注。
	 */
	private String notes;

	/**
	 * 会员等级折扣分段。
	 */
	private Collection<MemberGradeItemValueObject> memberGradeItems=new ArrayList<MemberGradeItemValueObject>();

	/**
	 * This returns the live collection, not a copy, so adding to it changes this grade's bands. It
	 * starts as an empty ArrayList and is null only if null was passed to the setter.
	 */
	public Collection<MemberGradeItemValueObject> getMemberGradeItems() {
		return memberGradeItems;
	}

	public void setMemberGradeItems(
			Collection<MemberGradeItemValueObject> memberGradeItems) {
		// This keeps the caller's collection itself. Later changes the caller makes to it show up
		// here.
		this.memberGradeItems = memberGradeItems;
	}

	/**
	 * 设置字段：折扣。
	 * @param discount 折扣。
	 */
	public void setDiscount(Integer discount) {
		this.discount = discount;
	}

	/**
	 * 返回字段：折扣。
	 * @return 折扣。
	 */
	public Integer getDiscount() {
		return discount;
	}

	/**
	 * 设置字段：单价类型。
	 * @param priceType 单价类型。
	 */
	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}

	/**
	 * 返回字段：单价类型。
	 * @return 单价类型。
	 */
	public Integer getPriceType() {
		return priceType;
	}

	/**
	 * 设置字段：启用日期。
	 * @param bdate 启用日期。
	 */
	public void setBdate(Date bdate) {
		// There is no check that bdate comes before edate. Both are stored as given, null
		// included, and the Date object is shared, not copied.
		this.bdate = bdate;
	}

	/**
	 * 返回字段：启用日期。
	 * @return 启用日期。
	 */
	public Date getBdate() {
		return bdate;
	}

	/**
	 * 设置字段：生日倍数。
	 * @param birthdayMulti 生日倍数。
	 */
	public void setBirthdayMulti(Integer birthdayMulti) {
		this.birthdayMulti = birthdayMulti;
	}

	/**
	 * 返回字段：生日倍数。
	 * @return 生日倍数。
	 */
	public Integer getBirthdayMulti() {
		return birthdayMulti;
	}

	/**
	 * 设置字段：时间分类。
	 * @param dateType 时间分类。
	 */
	public void setDateType(Integer dateType) {
		this.dateType = dateType;
	}

	/**
	 * 返回字段：时间分类。
	 * @return 时间分类。
	 */
	public Integer getDateType() {
		return dateType;
	}

	/**
	 * 设置字段：折扣值。
	 * @param disValue 折扣值。
	 */
	public void setDisValue(Integer disValue) {
		// Kept apart from discount. Nothing here derives one from the other.
		this.disValue = disValue;
	}

	/**
	 * 返回字段：折扣值。
	 * @return 折扣值。
	 */
	public Integer getDisValue() {
		return disValue;
	}

	/**
	 * 设置字段：非小票积分单笔消费金额。
	 * @param eachSalesAmt 非小票积分单笔消费金额。
	 */
	public void setEachSalesAmt(Double eachSalesAmt) {
		// Paired with eachSalesAmtPoint, but the two are set separately. Nothing here checks that
		// both are present.
		this.eachSalesAmt = eachSalesAmt;
	}

	/**
	 * 返回字段：非小票积分单笔消费金额。
	 * @return 非小票积分单笔消费金额。
	 */
	public Double getEachSalesAmt() {
		return eachSalesAmt;
	}

	/**
	 * 设置字段：非小票积分单笔消费金额积分。
	 * @param eachSalesAmtPoint 非小票积分单笔消费金额积分。
	 */
	public void setEachSalesAmtPoint(Integer eachSalesAmtPoint) {
		this.eachSalesAmtPoint = eachSalesAmtPoint;
	}

	/**
	 * 返回字段：非小票积分单笔消费金额积分。
	 * @return 非小票积分单笔消费金额积分。
	 */
	public Integer getEachSalesAmtPoint() {
		return eachSalesAmtPoint;
	}

	/**
	 * 设置字段：停用日期。
	 * @param edate 停用日期。
	 */
	public void setEdate(Date edate) {
		this.edate = edate;
	}

	/**
	 * 返回字段：停用日期。
	 * @return 停用日期。
	 */
	public Date getEdate() {
		return edate;
	}

	/**
	 * 设置字段：等级名称。
	 * @param gradeName 等级名称。
	 */
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	/**
	 * 返回字段：等级名称。
	 * @return 等级名称。
	 */
	public String getGradeName() {
		return gradeName;
	}

	/**
	 * 设置字段：会员等级编码。
	 * @param gradeno 会员等级编码。
	 */
	public void setGradeno(String gradeno) {
		this.gradeno = gradeno;
		// A null code leaves no keyword. setGradeno("G1") adds "jb_membergrade.gradeno:G1". This
		// setter never removes the keyword for an earlier code.
		if (gradeno != null) {
			addKeyWord("jb_membergrade.gradeno:" + gradeno);
		}
	}

	/**
	 * 返回字段：会员等级编码。
	 * @return 会员等级编码。
	 */
	public String getGradeno() {
		return gradeno;
	}

	/**
	 * 设置字段：开卡积分。
	 * @param handlePoint 开卡积分。
	 */
	public void setHandlePoint(Integer handlePoint) {
		this.handlePoint = handlePoint;
	}

	/**
	 * 返回字段：开卡积分。
	 * @return 开卡积分。
	 */
	public Integer getHandlePoint() {
		return handlePoint;
	}

	/**
	 * 设置字段：录入日期。
	 * @param inDate 录入日期。
	 */
	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	/**
	 * 返回字段：录入日期。
	 * @return 录入日期。
	 */
	public Date getInDate() {
		return inDate;
	}

	/**
	 * 设置字段：录入人员。
	 * @param inPsn 录入人员。
	 */
	public void setInPsn(String inPsn) {
		this.inPsn = inPsn;
	}

	/**
	 * 返回字段：录入人员。
	 * @return 录入人员。
	 */
	public String getInPsn() {
		return inPsn;
	}

	/**
	 * 设置字段：单笔最大小计。
	 * @param maxSalesAmt 单笔最大小计。
	 */
	public void setMaxSalesAmt(Double maxSalesAmt) {
		this.maxSalesAmt = maxSalesAmt;
	}

	/**
	 * 返回字段：单笔最大小计。
	 * @return 单笔最大小计。
	 */
	public Double getMaxSalesAmt() {
		return maxSalesAmt;
	}

	/**
	 * 设置字段：单日最大消费次数。
	 * @param maxSalesCnt 单日最大消费次数。
	 */
	public void setMaxSalesCnt(Integer maxSalesCnt) {
		this.maxSalesCnt = maxSalesCnt;
	}

	/**
	 * 返回字段：单日最大消费次数。
	 * @return 单日最大消费次数。
	 */
	public Integer getMaxSalesCnt() {
		return maxSalesCnt;
	}

	/**
	 * 设置字段：备注。
	 * @param notes 备注。
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * 返回字段：备注。
	 * @return 备注。
	 */
	public String getNotes() {
		return notes;
	}
}
