/*
 * Keys under which a module passes its operators to addOperator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

public enum OperatorEnum {
	add, copy, delete, edit, forceOver, print, red, valid, view, enable, stop, findNewDocode,forcePass;
}
