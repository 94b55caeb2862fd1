/*
 * Supplies the findNewDocode URL. It reuses the innerParTranAdd action path, with findNewDocode
 * placed after a '!' separator instead of a separate action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class InnerParTranFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "innerParTranAdd!findNewDocode.action";
	}

}
