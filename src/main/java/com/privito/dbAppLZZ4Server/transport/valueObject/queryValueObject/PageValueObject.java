/*
 * Describes the paging state of a query result as a serializable bean of counters and flags. Every
 * setter stores its value alone and no field is computed from another, so whoever fills it must
 * keep page numbers, row counts and flags consistent.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject;

import java.io.Serializable;

public class PageValueObject implements Serializable{
	private int numOfPage = 0;
	/**
	 * Pages count from 1 by default, while every other counter starts at 0 and every flag at
	 * false.
	 */
	private int curPage = 1;
	private int allPageNum = 0;
	private int startNum = 0;
	private int endNum = 0;
	private int endPage = 0;
	private int rowNum = 0;
	/**
	 * The four flags are set independently; nothing here clears one when another is set.
	 */
	private boolean nextPageFlag = false;
	private boolean lastPageFlag = false;
	private boolean headPageFlag = false;
	private boolean tailPageFlag  = false;
	
	public int getAllPageNum() {
		return allPageNum;
	}
	public void setAllPageNum(int allPageNum) {
		this.allPageNum = allPageNum;
	}
	public int getCurPage() {
		return curPage;
	}
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
	public int getEndNum() {
		return endNum;
	}
	public void setEndNum(int endNum) {
		this.endNum = endNum;
	}
	public int getEndPage() {
		return endPage;
	}
	public void setEndPage(int endPage) {
		this.endPage = endPage;
	}
	public boolean isHeadPageFlag() {
		return headPageFlag;
	}
	public void setHeadPageFlag(boolean headPageFlag) {
		this.headPageFlag = headPageFlag;
	}
	public boolean isLastPageFlag() {
		return lastPageFlag;
	}
	public void setLastPageFlag(boolean lastPageFlag) {
		this.lastPageFlag = lastPageFlag;
	}
	public boolean isNextPageFlag() {
		return nextPageFlag;
	}
	public void setNextPageFlag(boolean nextPageFlag) {
		this.nextPageFlag = nextPageFlag;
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
	public int getStartNum() {
		return startNum;
	}
	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}
	public boolean isTailPageFlag() {
		return tailPageFlag;
	}
	public void setTailPageFlag(boolean tailPageFlag) {
		this.tailPageFlag = tailPageFlag;
	}
}
