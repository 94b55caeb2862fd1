/*
 * Supplies the findNewDocode URL. It reuses the innerUnParTranAdd action path, with findNewDocode
 * after a '!' separator rather than a separate action name.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.module.document.innerDocument.innerUnParTran.operator;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.FindNewDocodeOperator;

public class InnerUnParTranFindNewDocode implements FindNewDocodeOperator {

	@Override
	public String getUrl() {
		return "innerUnParTranAdd!findNewDocode.action";
	}

}
