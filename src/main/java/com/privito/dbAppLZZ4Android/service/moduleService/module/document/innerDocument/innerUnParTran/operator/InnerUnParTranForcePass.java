/*
 * Supplies the forcePass URL on the innerUnParTranAdd action path, with forcePass after a '!'
 * separator.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ForcePassOperator;

public class InnerUnParTranForcePass implements ForcePassOperator {

	@Override
	public String getUrl() {
		return "innerUnParTranAdd!forcePass.action";
	}

}
