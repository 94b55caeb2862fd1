/*
 * Copy operator whose only job is to return the relative action URL for copying this document
 * type.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class InnerParTranCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "innerParTranCopy.action";
	}

}
