package com.privito.dbAppLZZ4Server.client.util.util4JsonLib;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * json-lib 日期转换：按给定格式把 Date 输出为字符串
 */
public class DateJsonValueProcessor implements JsonValueProcessor {

	private String pattern;

	public DateJsonValueProcessor(String pattern) {
		this.pattern = pattern;
	}

	public Object processArrayValue(Object value, JsonConfig jsonConfig) {
		return process(value);
	}

	public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
		return process(value);
	}

	private Object process(Object value) {
		if (value instanceof Date) {
			return new SimpleDateFormat(pattern).format((Date) value);
		}
		return value == null ? "" : value.toString();
	}
}
