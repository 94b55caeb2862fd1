/*
 * Renders a LIKE condition with single quotes doubled. Any wildcard characters in the value pass
 * through as they are.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

public class StringFilterValueObject extends AbstractFilterValueObject {

	public String createSQL() {
		StringBuffer result = new StringBuffer(" ");
		// 单引号转义，防止破坏SQL字面量
		result.append(this.getField())
				.append(" like '").append(this.getValue().toString().replace("'", "''")).append("' ");
		return result.toString();
	}
}
