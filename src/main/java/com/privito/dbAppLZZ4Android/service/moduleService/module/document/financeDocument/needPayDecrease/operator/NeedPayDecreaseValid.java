/*
 * Valid operator that only reports its relative server path, 'needPayDecreaseValid.action',
 * through getUrl, with no further behaviour.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

/**
 * 应付存出凭证生效操作
 */
public class NeedPayDecreaseValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseValid.action";
	}

}
