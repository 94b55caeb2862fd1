/*
 * Base for JSON object wrappers, where subclasses supply keyed reads, nested wrapping and bean
 * conversion. The type checks here mark every instance as an object, and isNullObject is left to
 * subclasses.
 */
package com.privito.dbAppRequest4Android.jsonAnalysis;

/**
 * json对象
 */
public abstract class JsonObject implements Json {

	public abstract <T> T toBean(Class<T> clz);

	public abstract boolean getBoolean(String key);

	public abstract double getDouble(String key);

	public abstract int getInt(String key);

	public abstract Json get(String key);

	public abstract JsonArray getJsonArray(String key);

	public abstract JsonObject getJsonObject(String key);

	public abstract long getLong(String key);

	public abstract String getString(String key);

	public abstract boolean has(String key);

	@Override
	public boolean isJsonArray() {
		return false;
	}

	@Override
	public boolean isJsonObject() {
		return true;
	}

	@Override
	public boolean isPrimitive(){
		return false;
	}
}
