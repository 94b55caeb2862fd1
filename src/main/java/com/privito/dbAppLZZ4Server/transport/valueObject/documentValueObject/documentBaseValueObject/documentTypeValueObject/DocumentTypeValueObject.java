/*
 * Carries one document type's settings between layers: its code and name, number length, print
 * password and print limit, how document numbers are produced, review count and flag, summary
 * template, five reviewer fields and an auto-print flag. Every member is a plain getter/setter
 * pair except the type-code setter, which also passes a keyword built from the code to the
 * inherited addKeyWord. All numeric fields are Integer wrappers, so an unset value reads as null,
 * not 0.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.documentBaseValueObject.documentTypeValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;

/**
 * Java serialization writes the fields declared here; whether the inherited state goes along
 * depends on LogInfoValueObject.
 */
public class DocumentTypeValueObject extends LogInfoValueObject implements Serializable {
	// 单据类型代码
	private String typeno;
	// 单据名
	private String typeName;
	// 字长
	private Integer snoLength;
	// 打印密码
	private String printPassword;
	// 最大打印次数
	private Integer maxPrintCnt;
	// 单据产生类型
	private String docodeType;
	// 单据产生记录
	private Integer docodeSno;
	// 可验证次数
	private Integer validCnt;
	// 允许复审
	private Integer validFlag;
	// 摘要模板
	private String summaryTpl;
	// 审核人员1
	private String valid1Psn;
	// 审核人员2
	private String valid2Psn;
	// 审核人员3
	private String valid3Psn;
	// 审核人员4
	private String valid4Psn;
	// 审核人员5
	private String valid5Psn;
	// 自动打印
	private Integer autoPrintFlag;
	public Integer getAutoPrintFlag() {
		return autoPrintFlag;
	}
	/**
	 * The value is stored as given, null included; nothing checks it against any set of allowed
	 * flag values.
	 */
	public void setAutoPrintFlag(Integer autoprintFlag) {
		this.autoPrintFlag = autoprintFlag;
	}
	public String getSummaryTpl() {
		return summaryTpl;
	}
	public void setSummaryTpl(String summaryTpl) {
		this.summaryTpl = summaryTpl;
	}
	public Integer getValidFlag() {
		return validFlag;
	}
	public void setValidFlag(Integer validFlag) {
		this.validFlag = validFlag;
	}
	public Integer getValidCnt() {
		return validCnt;
	}
	public void setValidCnt(Integer validCnt) {
		this.validCnt = validCnt;
	}
	public Integer getDocodeSno() {
		return docodeSno;
	}
	public void setDocodeSno(Integer docodeSno) {
		this.docodeSno = docodeSno;
	}
	public String getDocodeType() {
		return docodeType;
	}
	public void setDocodeType(String docodeType) {
		this.docodeType = docodeType;
	}
	public Integer getMaxPrintCnt() {
		return maxPrintCnt;
	}
	/**
	 * No range check is made, so zero, negative or null limits are stored unchanged.
	 */
	public void setMaxPrintCnt(Integer maxPrintCnt) {
		this.maxPrintCnt = maxPrintCnt;
	}
	public String getPrintPassword() {
		return printPassword;
	}
	public void setPrintPassword(String printPassword) {
		this.printPassword = printPassword;
	}
	public Integer getSnoLength() {
		return snoLength;
	}
	public void setSnoLength(Integer snoLength) {
		this.snoLength = snoLength;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getTypeno() {
		return typeno;
	}
	/**
	 * The field is set first; then, only for a non-null code, the keyword is built by prefixing
	 * "dj_type.typeno:", so "A01" gives "dj_type.typeno:A01", and is passed to addKeyWord. A null
	 * code clears the field and adds nothing. Each non-null call calls addKeyWord again, including
	 * repeats of the same code.
	 */
	public void setTypeno(String typeno) {
		this.typeno = typeno;
		if(typeno != null) this.addKeyWord( "dj_type.typeno:" + typeno);
	}
	/**
	 * The five reviewer fields are independent: no setter checks their order or fills gaps, so
	 * reviewer 3 may be set while 1 and 2 stay null.
	 */
	public String getValid1Psn() {
		return valid1Psn;
	}
	public void setValid1Psn(String valid1Psn) {
		this.valid1Psn = valid1Psn;
	}
	public String getValid2Psn() {
		return valid2Psn;
	}
	public void setValid2Psn(String valid2Psn) {
		this.valid2Psn = valid2Psn;
	}
	public String getValid3Psn() {
		return valid3Psn;
	}
	public void setValid3Psn(String valid3Psn) {
		this.valid3Psn = valid3Psn;
	}
	public String getValid4Psn() {
		return valid4Psn;
	}
	public void setValid4Psn(String valid4Psn) {
		this.valid4Psn = valid4Psn;
	}
	public String getValid5Psn() {
		return valid5Psn;
	}
	public void setValid5Psn(String valid5Psn) {
		this.valid5Psn = valid5Psn;
	}
	
}
