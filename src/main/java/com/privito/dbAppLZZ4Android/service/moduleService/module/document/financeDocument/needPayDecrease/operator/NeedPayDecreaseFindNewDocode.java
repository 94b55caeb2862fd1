/*
 * findNewDocode operator whose path reuses the 'needPayDecreaseAdd' action name and adds
 * 'findNewDocode' after a '!' separator, ending in '.action'.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

/**
 * 应付存出凭证查找新单号操作
 */
public class NeedPayDecreaseFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseAdd!findNewDocode.action";
	}

}
