/*
 * URL operator type for the red action, with no extra methods.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public interface RedOperator extends UrlOperator{}
