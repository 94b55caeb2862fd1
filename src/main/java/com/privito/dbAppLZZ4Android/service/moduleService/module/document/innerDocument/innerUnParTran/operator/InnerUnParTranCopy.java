/*
 * Copy operator whose only behaviour is returning the relative action URL for copying this
 * document type.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class InnerUnParTranCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "innerUnParTranCopy.action";
	}

}
