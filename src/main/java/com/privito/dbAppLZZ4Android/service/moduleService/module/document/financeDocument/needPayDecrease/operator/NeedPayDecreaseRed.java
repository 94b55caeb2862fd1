/*
 * Red operator with one member, getUrl, returning the relative server path
 * 'needPayDecreaseRed.action' and holding no state.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

/**
 * 应付存出凭证红冲操作
 */
public class NeedPayDecreaseRed implements RedOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseRed.action";
	}

}
