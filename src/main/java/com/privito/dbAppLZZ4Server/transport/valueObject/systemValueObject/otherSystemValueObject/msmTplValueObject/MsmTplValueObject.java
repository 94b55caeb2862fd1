/*
 * Holds a message template's number, name, content, error message and enabled flag. It extends
 * LogInfoValueObject, so setting the template number also records a search keyword through the
 * inherited addKeyWord.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.otherSystemValueObject.msmTplValueObject;

import com.privito.dbAppLZZ4Server.transport.valueObject.LogInfoValueObject;

import java.io.Serializable;

public class MsmTplValueObject extends LogInfoValueObject  implements Serializable{
	
	private  String tplContent ;    //模板内容
	private  String tplErrorMessage ;    //模板错误消息
	private  String tplName ;    //模板名称
	private  String tplno ;    //模板编号
	/**
	 * Stored as an Integer, so it may be null; no range is checked here.
	 */
	private  Integer useFlag ;    //启用标识
	
	
	public String getTplContent() {
		return tplContent;
	}
	public void setTplContent(String tplContent) {
		this.tplContent = tplContent;
	}
	public String getTplErrorMessage() {
		return tplErrorMessage;
	}
	public void setTplErrorMessage(String tplErrorMessage) {
		this.tplErrorMessage = tplErrorMessage;
	}
	public String getTplName() {
		return tplName;
	}
	public void setTplName(String tplName) {
		this.tplName = tplName;
	}
	public String getTplno() {
		return tplno;
	}
	public void setTplno(String tplno) {
		this.tplno = tplno;
		// A null number skips the keyword, so clearing the field adds nothing. For "T01",
		// addKeyWord receives "st_msmtpl.tplno:T01". Each later non-null call passes a keyword
		// again, and what happens to earlier entries depends on addKeyWord.
		if (tplno!=null) {
			addKeyWord("st_msmtpl.tplno:"+tplno);
		}
	}
	public Integer getUseFlag() {
		return useFlag;
	}
	public void setUseFlag(Integer useFlag) {
		this.useFlag = useFlag;
	} 
	
}
