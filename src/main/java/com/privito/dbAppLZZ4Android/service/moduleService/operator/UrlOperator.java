/*
 * Base contract under which each operator exposes the endpoint path it uses.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public interface UrlOperator extends Operator{
	public String getUrl();
}
