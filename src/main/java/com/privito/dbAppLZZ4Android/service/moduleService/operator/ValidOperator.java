/*
 * URL operator type for the valid action, with no extra methods.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public interface ValidOperator extends UrlOperator{}
