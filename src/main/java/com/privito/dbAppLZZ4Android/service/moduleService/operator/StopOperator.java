/*
 * URL operator type for the stop action, with no extra methods.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public interface StopOperator extends UrlOperator{}
