/*
 * Delete operator that only returns the relative action URL used to delete a document of this
 * type.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class InnerParTranDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "innerParTranDelete.action";
	}

}
