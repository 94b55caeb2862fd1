/*
 * Gives the server action customerChangeDelete.action for deleting a sales exchange document. Like
 * copy, it names no screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.DeleteOperator;

public class CustomerChangeDelete implements DeleteOperator {

	@Override
	public String getUrl() {
		return "customerChangeDelete.action";
	}

}
