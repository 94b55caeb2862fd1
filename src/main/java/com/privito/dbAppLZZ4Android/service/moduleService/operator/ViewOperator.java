/*
 * Activity-launching URL operator whose request code is the absolute value of the URL's hash.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public abstract class ViewOperator extends AbstractActivityOperator implements UrlOperator{

	public int getActivityID() {
		return Math.abs(getUrl().hashCode());
	}
}
