/*
 * URL operator type for the forcePass action, with no extra methods.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public interface ForcePassOperator extends UrlOperator{}
