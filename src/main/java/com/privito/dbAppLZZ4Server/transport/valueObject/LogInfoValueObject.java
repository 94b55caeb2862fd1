/*
 * A base value object that carries a keyword string for logging, built up as bracketed entries.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject;

import java.io.Serializable;

/**
 * 日志内容VO
 * 
 */
public class LogInfoValueObject implements Serializable {

	// 日志关键字
	private String keyWord;

	public LogInfoValueObject() {
		super();
	}

	public LogInfoValueObject(String keyWord) {
		super();
		this.keyWord = keyWord;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	/**
	 * Adding "a", then "b", then "a" again gives "[a][b]". The duplicate is skipped because "[a]"
	 * is already present.
	 */
	public void addKeyWord(String keyWord) {
		if (this.keyWord == null) {
			this.keyWord = "[" + keyWord + "]";
		} else {
			if (this.keyWord.indexOf("[" + keyWord + "]") == -1) {
				this.keyWord += "[" + keyWord + "]";
			}
		}
	}
}
