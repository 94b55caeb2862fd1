package com.privito.dbAppLZZ4Server.client.util;

import java.util.Map;

public class ClientStaticUtil {

	/**
	 * 从请求参数中取得权限关键字（permissionCode），没有时返回 null
	 */
	public static String getPermissionKeyWord(Map<String, String[]> requestParams) {
		String[] values = requestParams.get("permissionCode");
		return values == null || values.length == 0 ? null : values[0];
	}
}
