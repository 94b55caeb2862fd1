package com.privito.dbAppRequest4Android.jsonAnalysis;

/**
 * 原始类型 Json节点对象（字符串、数字、布尔值）
 */
public class JsonPrimitive implements Json {

	private Object value;

	public JsonPrimitive(Object value) {
		this.value = value;
	}

	@Override
	public boolean isJsonArray() {
		return false;
	}

	@Override
	public boolean isJsonObject() {
		return false;
	}

	@Override
	public boolean isNullObject() {
		return value == null;
	}

	@Override
	public boolean isPrimitive() {
		return true;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
