/*
 * Copy operator whose single member hands back the relative server path
 * 'needPayDecreaseCopy.action' to its caller.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.financeDocument.needPayDecrease.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

/**
 * 应付存出凭证抄写操作
 */
public class NeedPayDecreaseCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "needPayDecreaseCopy.action";
	}

}
