/*
 * Renders an IN condition from an Object[] value, formatting each element by its runtime type.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ListFilterValueObject extends AbstractFilterValueObject {

	public String createSQL() {
		StringBuffer result = new StringBuffer(" ");
		// A value that is not an array, or an empty array, yields just " ".
		if (this.getValue() instanceof Object[]) {
			Object[] value = (Object[]) this.getValue();
			if (value != null && value.length > 0) {
				result.append(this.getField()).append(" in ( ");
				for (int i = 0; i < value.length; i++) {
					// Elements "a", "O'Neil" and 3 render as " f in ( 'a', 'O''Neil', 3 ) ".
					// Booleans become 1 or 0, Dates are wrapped in to_date, and other types use
					// toString.
					if (value[i] instanceof Number) {
						result.append(value[i]);
					} else if (value[i] instanceof String) {
						// 单引号转义，防止破坏SQL字面量
						result.append("'").append(((String) value[i]).replace("'", "''")).append("'");
					} else if (value[i] instanceof Date) {
						result
								.append(
										"to_date('").append(new SimpleDateFormat(
												"yyyy-MM-dd HH:mm:ss").format(value[i])).append("','yyyy-mm-dd hh24:mi:ss')");
					} else if (value[i] instanceof Boolean) {
						if ((Boolean) value[i]) {
							result.append(1);
						} else {
							result.append(0);
						}
					} else {
						result.append(value[i]);
					}
					// A comma follows every element except the last.
					if (i != value.length - 1) {
						result.append(", ");
					}
				}
				result.append(" ) ");
			}
		}
		return result.toString();
	}
}
