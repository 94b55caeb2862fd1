/*
 * Gives the server action customerChangeValid.action for the valid step of a sales exchange
 * document. It names no screen.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.ValidOperator;

public class CustomerChangeValid implements ValidOperator {

	@Override
	public String getUrl() {
		return "customerChangeValid.action";
	}

}
