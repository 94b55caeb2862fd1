/*
 * Compares a date column with a literal wrapped in to_date. initValue first turns the incoming
 * "yyyy-MM-dd HH:mm:ss" string into a Date, and createSQL then formats that Date back with the
 * same pattern, inside a matching database format mask. The comparison codes eq, lt, gt, lteq and
 * gteq map to =, <, >, <= and >=.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFilterValueObject extends AbstractFilterValueObject {

	public String createSQL() {
		StringBuffer result = new StringBuffer(" ");
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A null or blank comparison, a null value, or an unrecognised code (matched
		// case-sensitively after trim) leaves the result as " ".
		if (this.getComparison() != null
				&& this.getComparison().trim().length() != 0
				&& this.getValue() != null) {
			if ("eq".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" = to_date('")
						.append(sdf.format((Date) this.getValue()))
						.append("','yyyy-mm-dd hh24:mi:ss') ");
			} else if ("lt".equals(this.getComparison().trim())) {
				// With field qty, code lt and value 2012-12-13 00:00:00, this produces " qty <
				// to_date('2012-12-13 00:00:00','yyyy-mm-dd hh24:mi:ss') ".
				result.append(this.getField()).append(" < to_date('")
						.append(sdf.format((Date) this.getValue()))
						.append("','yyyy-mm-dd hh24:mi:ss') ");
			} else if ("gt".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" > to_date('")
						.append(sdf.format((Date) this.getValue()))
						.append("','yyyy-mm-dd hh24:mi:ss') ");
			} else if ("lteq".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" <= to_date('")
						.append(sdf.format((Date) this.getValue()))
						.append("','yyyy-mm-dd hh24:mi:ss') ");
			} else if ("gteq".equals(this.getComparison().trim())) {
				result.append(this.getField()).append(" >= to_date('")
						.append(sdf.format((Date) this.getValue()))
						.append("','yyyy-mm-dd hh24:mi:ss') ");
			}
		}
		return result.toString();
	}
	
	@Override
	protected Object initValue(Object value) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (value instanceof String) {
			if (value != null) {
				try {
					// Text that does not fit the pattern becomes null, which createSQL then
					// renders as no condition at all. Values that are not Strings are returned
					// unchanged.
					value = sdf.parse((String) value);
				} catch (ParseException e) {
					value = null;
				}
			} else {
				value = null;
			}
		}
		return value;
	}
}
