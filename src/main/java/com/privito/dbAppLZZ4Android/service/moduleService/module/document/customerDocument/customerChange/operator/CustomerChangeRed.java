/*
 * Gives the server action customerChangeRed.action, which red-reverses (红冲) a sales exchange
 * document.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.customerDocument.customerChange.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.RedOperator;

public class CustomerChangeRed implements RedOperator {

	@Override
	public String getUrl() {
		return "customerChangeRed.action";
	}

}
