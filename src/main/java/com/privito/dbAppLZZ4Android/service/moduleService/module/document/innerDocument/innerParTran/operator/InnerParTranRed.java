/*
 * Red operator that only returns the relative action URL for this document type's red action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class InnerParTranRed implements RedOperator {

	@Override
	public String getUrl() {
		return "innerParTranRed.action";
	}

}
