/*
 * Holds the field, comparison and value that the single-condition filters share, and fills them
 * from a property map. The field name is checked against an identifier pattern, and subclasses can
 * convert the raw value through initValue.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

import java.util.Map;
import java.util.regex.Pattern;

public abstract class AbstractFilterValueObject implements FilterValueObject {

	private String comparison;// 条件比较符
	private String field;// 条件字段名称
	private Object value;// 匹配值

	// 字段名：可带表别名/用户名限定的数据库标识符
	private static final Pattern FIELD_PATTERN = Pattern
			.compile("[\\p{L}_][\\p{L}\\p{N}_$#]*(\\.[\\p{L}_][\\p{L}\\p{N}_$#]*)*");

	public String getComparison() {
		return comparison;
	}

	public String getField() {
		return field;
	}

	public Object getValue() {
		return value;
	}

	public void addProperties(Map<String, Object> props) {
		String field = (String) props.get("field");
		// A null field skips this check. A name such as t.qty passes, while qty;x or 1qty fail.
		// The trimmed text is checked, but the field is stored untrimmed.
		if (field != null && !FIELD_PATTERN.matcher(field.trim()).matches()) {
			throw new IllegalArgumentException("Invalid filter field: " + field);
		}
		this.field = field;
		this.comparison = (String) props.get("comparison");
		// The value is stored only after it passes through initValue, so a subclass override
		// decides its runtime type.
		this.value = this.initValue(props.get("value"));
	}

	/**
	 * 有些具体的实现依值类型的不同，需要用到这个值来判断对它的初始化方式
	 * 所以在基类中预留此方法
	 * 实现此方法目前只用于date
	 * @param value
	 * @return
	 */
	protected Object initValue(Object value){
		return value;
	}
}
