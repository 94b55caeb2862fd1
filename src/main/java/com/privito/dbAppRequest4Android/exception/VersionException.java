package com.privito.dbAppRequest4Android.exception;

/**
 * 客户端版本错误（服务器要求升级）
 */
public class VersionException extends RuntimeException {

	public VersionException() {
		super();
	}

}
