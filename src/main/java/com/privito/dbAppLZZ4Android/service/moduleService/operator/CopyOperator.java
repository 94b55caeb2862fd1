/*
 * URL operator type for the copy action, with no extra methods.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public interface CopyOperator extends UrlOperator{}
