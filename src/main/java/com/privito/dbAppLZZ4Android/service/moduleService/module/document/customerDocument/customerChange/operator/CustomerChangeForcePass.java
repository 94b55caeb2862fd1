/*
 * Gives the URL for force posting a document. The forcePass method of the add action serves it.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

/**
 * 销售往来单的强制过账
 */
public class CustomerChangeForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "customerChangeAdd!forcePass.action";
	}
}
