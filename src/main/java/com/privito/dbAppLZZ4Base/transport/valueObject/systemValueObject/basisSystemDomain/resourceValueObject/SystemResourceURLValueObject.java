/*
 * One access rule parsed from a resource URL string. checkActionNameAndMethodNameAndKeyWord
 * matches a request by turning actionName into an anchored regex, comparing the method name
 * exactly and applying the keyword rule.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.resourceValueObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.regex.Pattern;

public class SystemResourceURLValueObject implements Serializable {

	// actionName 支持通配符：*代表所有（被解析成.*），?代表有无（被解析成.{0,1}），其余正则元字符按字面匹配
	private String actionName;// action名称
	private String methodName;// action具体处理方法名称
	private String keyWord;// 关键字
	private String methodDesc;// action具体处理方法描述

	public String getActionName() {
		return actionName;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public String getMethodDesc() {
		return methodDesc;
	}

	public String getMethodName() {
		return methodName;
	}

	public SystemResourceURLValueObject(String actionName, String methodName,
			String keyWord, String methodDesc) {
		super();
		this.actionName = actionName;
		this.methodName = methodName;
		this.keyWord = keyWord;
		this.methodDesc = methodDesc;
	}

	/**
	 * Both fullActionName and methodName must be non-null. The incoming method name is trimmed
	 * before the comparison, but the stored one is not. If the stored keyword is blank, any
	 * keyword matches. Otherwise a null argument fails, and a non-null one must equal the stored
	 * keyword after trimming the argument.
	 */
	public boolean checkActionNameAndMethodNameAndKeyWord(
			String fullActionName, String methodName, String keyWord) {
		boolean result = false;
		if (this.checkActionName(fullActionName)
				&& this.methodName.equals(methodName.trim())) {
			if (this.keyWord == null || this.keyWord.trim().length() == 0) {
				result = true;
			} else {
				if (keyWord == null || this.keyWord.trim().length() == 0) {
					result = false;
				} else {
					result = this.keyWord.equals(keyWord.trim());
				}
			}
		}
		return result;
	}

	/**
	 * The regex is rebuilt on every call. For example, actionName "a.b*" becomes "^a\.b.*$" and
	 * matches "a.bList", but not "axbList".
	 */
	private boolean checkActionName(String fullActionName) {
		final String PATTERN_LINE_START = "^";
		final String PATTERN_LINE_END = "$";
		final char[] META_CHARACTERS = { '$', '^', '[', ']', '(', ')', '{', '}',
				'|', '+', '.', '\\' };
		// binarySearch below requires the array to be sorted first.
		Arrays.sort(META_CHARACTERS);
		String pattern = PATTERN_LINE_START;
		for (char ch : actionName.toCharArray()) {
			if (Arrays.binarySearch(META_CHARACTERS, ch) >= 0) {
				pattern += "\\" + ch;
			} else {
				switch (ch) {
				case '*':
					pattern += ".*";
					break;
				case '?':
					pattern += ".{0,1}";
					break;
				default:
					pattern += ch;
					break;
				}
			}
		}
		return Pattern.matches(pattern + PATTERN_LINE_END, fullActionName);
	}
}
