/*
 * Carries the paging, ordering and filter settings of a query, on top of LogInfoValueObject.
 * Defaults ask for page 1 with countSearchFlag on, ordering off and empty order strings.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject.FilterValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject.FilterValueObjectFactory;

import java.io.Serializable;

public class QueryValueObject extends LogInfoValueObject implements Serializable {
	private int numOfPage = 0;
	private int curPage = 1;
	private int rowNum = 0;
	/**
	 * Null until setFilter runs. That setter takes a String and stores only the FilterValueObject
	 * that FilterValueObjectFactory builds from it, so the raw string is not kept and the getter
	 * and setter use different types.
	 */
	private FilterValueObject filter;

	/**
	 * Starts true while order starts false; the ordering strings start empty rather than null.
	 */
	private boolean countSearchFlag = true;
	private boolean order = false;
	private String orderField = "";
	private String orderFlag = "";

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getNumOfPage() {
		return numOfPage;
	}

	public void setNumOfPage(int numOfPage) {
		this.numOfPage = numOfPage;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public boolean isCountSearchFlag() {
		return countSearchFlag;
	}

	public void setCountSearchFlag(boolean countSearchFlag) {
		this.countSearchFlag = countSearchFlag;
	}

	public boolean isOrder() {
		return order;
	}

	public void setOrder(boolean order) {
		this.order = order;
	}

	public String getOrderField() {
		return orderField;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public FilterValueObject getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = FilterValueObjectFactory.createFilterValueObject(filter);
	}

}
