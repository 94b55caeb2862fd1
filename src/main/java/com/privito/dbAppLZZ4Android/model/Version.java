package com.privito.dbAppLZZ4Android.model;

import java.io.Serializable;

/**
 * 软件版本检查结果<br>
 * newVersion 为服务器上的新版本信息
 */
public class Version implements Serializable {

	private boolean hasNewVersion;
	
	private Version newVersion;
	
	/**
	 * 版本号
	 */
	private String version;
	
	/**
	 * 版本说明
	 */
	private String versionDesc;
	
	/**
	 * 发布日期
	 */
	private String versionDate;

	public boolean getHasNewVersion() {
		return hasNewVersion;
	}

	public void setHasNewVersion(boolean hasNewVersion) {
		this.hasNewVersion = hasNewVersion;
	}

	public Version getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(Version newVersion) {
		this.newVersion = newVersion;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionDesc() {
		return versionDesc;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public String getVersionDate() {
		return versionDate;
	}

	public void setVersionDate(String versionDate) {
		this.versionDate = versionDate;
	}
}
