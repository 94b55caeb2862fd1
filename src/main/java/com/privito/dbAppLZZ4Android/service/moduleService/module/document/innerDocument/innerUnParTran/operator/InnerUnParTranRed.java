/*
 * Red operator that only returns the relative action URL for this document type's red action.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class InnerUnParTranRed implements RedOperator {

	@Override
	public String getUrl() {
		return "innerUnParTranRed.action";
	}

}
