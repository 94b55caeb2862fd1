/*
 * Holds a system resource: its code, name, module, owning menu and a set of URL patterns that
 * grant access to it. setUrls parses the raw "|"-separated string into
 * SystemResourceURLValueObject entries kept in urlsValueObject. The two lookup methods scan those
 * entries in insertion order and use the first one whose action, method and keyword match.
 * Matching therefore works only after setUrls has been called.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.resourceValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractSystemResourceValueObject implements
		Serializable {

	private String refer;// 引用系统
	private String dsc;// Action描述
	private String menuID;// 菜单编号
	private String resCode;// 资源编号
	private String resModule;// 所属模块
	private String resName;// 资源名称
	private String urls;// 以"|"分隔的URL串，每项格式为 action!method!keyWord!desc
	/**
	 * Filled only by setUrls. Iteration order decides which entry the lookup methods return first.
	 */
	private Collection<SystemResourceURLValueObject> urlsValueObject = new ArrayList<SystemResourceURLValueObject>();

	public String getRefer() {
		return refer;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

	public String getDsc() {
		return dsc;
	}

	public void setDsc(String dsc) {
		this.dsc = dsc;
	}

	public String getMenuID() {
		return menuID;
	}

	public void setMenuID(String menuID) {
		this.menuID = menuID;
	}

	public String getResCode() {
		return resCode;
	}

	public void setResCode(String resCode) {
		this.resCode = resCode;
	}

	public String getResModule() {
		return resModule;
	}

	public void setResModule(String resModule) {
		this.resModule = resModule;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public String getUrls() {
		return urls;
	}

	public void setUrls(String urls) {
		this.urls = urls;
		// urls must not be null. Each call appends parsed entries to urlsValueObject, and the
		// collection is not reset here. Empty pieces, such as those from "a!b!c!d||" or a leading
		// "|", are skipped.
		for (String urlString : urls.trim().split("\\|")) {
			if (urlString.length() == 0) {
				continue;
			}
			urlsValueObject.add(analysisUrls(urlString));
		}
	}

	private SystemResourceURLValueObject analysisUrls(String urlString) {
		// A limit of -1 keeps trailing empty fields, so "user!list!!show" gives action "user",
		// method "list", keyword "" and description "show". Text with fewer than three '!' throws
		// ArrayIndexOutOfBoundsException, and any fields after the fourth are ignored.
		String[] args = urlString.split("!", -1);
		return new SystemResourceURLValueObject(args[0], args[1], args[2],
				args[3]);
	}

	public boolean checkActionNameAndMethodNameAndKeyWord(String fullActionName,
			String methodName, String keyWord) {
		// Stops at the first matching entry. If no URLs have been parsed, the result is false.
		boolean result = false;
		for (SystemResourceURLValueObject url : urlsValueObject) {
			if (url.checkActionNameAndMethodNameAndKeyWord(fullActionName, methodName,
					keyWord)) {
				result = true;
				break;
			}
		}
		return result;
	}

	public SystemResourceURLValueObject getResourceURLValueObjectByActionNameAndMethodNameAndKeyWord(
			String fullActionName, String methodName, String keyWord) {
		// Returns the first matching entry in insertion order, or null if none matches.
		SystemResourceURLValueObject result = null;
		for (SystemResourceURLValueObject url : urlsValueObject) {
			if (url.checkActionNameAndMethodNameAndKeyWord(fullActionName, methodName,
					keyWord)) {
				result = url;
				break;
			}
		}
		return result;
	}
}
