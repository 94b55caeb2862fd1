/*
 * Holds a print template's name, URL, hex content, template type, document code and default and
 * system flags. It extends LogInfoValueObject. Non-null values passed to the name, document-code
 * and type setters are also recorded as keywords with the "st_printetpl." prefix.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.otherSystemValueObject.printTplValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;

public class PrintTplValueObject extends LogInfoValueObject  implements Serializable{
	
	/**
	 * The 0/1 meanings of both flags are not checked here, and as Integers both may be null.
	 */
	private  Integer defaultFlag ;    //是否默认标识 : 0--否  1--是
	private  String pkuid ; 
	/**
	 * The template's binary content is carried as a hex string; nothing here encodes or decodes
	 * it.
	 */
	private  String pntHex ;    //报表模版二进制
	private  String pntName ;    //报表模板名称
	private  String pntUrl ;    //报表模版地址
	private  Integer systemFlag ;    //是否系统标识 : 0--否  1--是
	private  String tplno ;    //业务单据编码
	private  String typeno ;    //模板类型
	
	
	public Integer getDefaultFlag() {
		return defaultFlag;
	}
	public void setDefaultFlag(Integer defaultFlag) {
		this.defaultFlag = defaultFlag;
	}
	public String getPkuid() {
		return pkuid;
	}
	public void setPkuid(String pkuid) {
		this.pkuid = pkuid;
	}
	public String getPntHex() {
		return pntHex;
	}
	public void setPntHex(String pntHex) {
		this.pntHex = pntHex;
	}
	public String getPntName() {
		return pntName;
	}
	public void setPntName(String pntName) {
		this.pntName = pntName;
		// For the name "Invoice", addKeyWord receives "st_printetpl.pntName:Invoice". A null name
		// adds no keyword.
		if (pntName!=null) {
			addKeyWord("st_printetpl.pntName:"+pntName);
		}
	}
	public String getPntUrl() {
		return pntUrl;
	}
	public void setPntUrl(String pntUrl) {
		this.pntUrl = pntUrl;
	}
	public Integer getSystemFlag() {
		return systemFlag;
	}
	public void setSystemFlag(Integer systemFlag) {
		this.systemFlag = systemFlag;
	}
	public String getTplno() {
		return tplno;
	}
	public void setTplno(String tplno) {
		this.tplno = tplno;
		// The field is set before the null check, so a null still clears tplno but adds no
		// keyword.
		if (tplno!=null) {
			addKeyWord("st_printetpl.tplno:"+tplno);
		}
	}
	public String getTypeno() {
		return typeno;
	}
	public void setTypeno(String typeno) {
		this.typeno = typeno;
		// The same pattern as the other keyword setters. Of this class's setters, only the name,
		// tplno and type setters produce keywords.
		if (typeno!=null) {
			addKeyWord("st_printetpl.typeno:"+typeno);
		}
	}


	
}
