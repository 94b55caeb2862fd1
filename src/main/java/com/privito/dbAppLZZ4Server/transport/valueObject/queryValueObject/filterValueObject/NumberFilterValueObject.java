/*
 * Renders a single numeric comparison, with the codes eq, lt, gt, lteq and gteq mapped to =, <, >,
 * <= and >=.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

public class NumberFilterValueObject extends AbstractFilterValueObject {

	public String createSQL() {
		StringBuffer result = new StringBuffer(" ");
		// A null or blank comparison, or an unrecognised code, leaves the result as " ".
		if (this.getComparison() != null
				&& this.getComparison().trim().length() != 0) {
			if ("eq".equals(this.getComparison().trim())) {
				// The value is always written through doubleValue, so field qty with gteq and 5
				// gives " qty >= 5.0 ".
				result.append(this.getField()).append(" = ").append(
						((Number) this.getValue()).doubleValue())
						.append(" ");
			} else if ("lt".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" < ").append(
						((Number) this.getValue()).doubleValue())
						.append(" ");
			} else if ("gt".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" > ").append(
						((Number) this.getValue()).doubleValue())
						.append(" ");
			} else if ("lteq".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" <= ").append(
						((Number) this.getValue()).doubleValue())
						.append(" ");
			} else if ("gteq".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" >= ").append(
						((Number) this.getValue()).doubleValue())
						.append(" ");
			}
		}
		return result.toString();
	}
}
