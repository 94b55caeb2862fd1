/*
 * Renders a boolean condition as a comparison with 1 or 0.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

public class BooleanFilterValueObject extends AbstractFilterValueObject {

	public String createSQL() {
		StringBuffer result = new StringBuffer(" ");
		// Any value that is not a Boolean yields just " ", with no condition.
		if (this.getValue() instanceof Boolean) {
			if ((Boolean) this.getValue()) {
				result.append(this.getField()).append(" = ").append(1)
						.append(" ");
			} else {
				result.append(this.getField()).append(" = ").append(0)
						.append(" ");
			}
		}
		return result.toString();
	}
}
