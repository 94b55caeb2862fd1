package com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.dateBalanceValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.AbstractMemberDateBalanceValueObject;

/**
 * 会员收支年结值对象。
 */
public class MemberYearBalanceValueObject extends AbstractMemberDateBalanceValueObject {
	/**
	 * 年度。
	 * @db.cname 年度。
	 */
	private Integer year;

	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}
}
