/*
 * Gives the server action customerChangeCopy.action for copying a sales exchange document. It
 * names no screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.CopyOperator;

public class CustomerChangeCopy implements CopyOperator {

	@Override
	public String getUrl() {
		return "customerChangeCopy.action";
	}

}
