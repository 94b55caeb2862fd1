/*
 * Delete operator that provides only the relative server path 'needPayDecreaseDelete.action'
 * through getUrl, with no other behaviour.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

/**
 * 应付存出凭证删除操作
 */
public class NeedPayDecreaseDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseDelete.action";
	}

}
