/*
 * Supplies the forcePass URL, built on the innerParTranAdd action path with forcePass after a '!'
 * separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class InnerParTranForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "innerParTranAdd!forcePass.action";
	}

}
