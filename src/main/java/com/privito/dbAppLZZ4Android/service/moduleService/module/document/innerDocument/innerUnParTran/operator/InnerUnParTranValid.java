/*
 * Valid operator that only returns the relative action URL used to validate this document type.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class InnerUnParTranValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "innerUnParTranValid.action";
	}

}
