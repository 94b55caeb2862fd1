/*
 * Stands for a JSON null or a blank document: only isNullObject answers true, and every typed
 * getter throws RuntimeException, so callers must test isNullObject before reading keys.
 */
package com.privito.dbAppRequest4Android.jsonAnalysis;

/**
 * null Json节点对象
 */
public class JsonNull implements Json {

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
		return true;
	}

	@Override
	public boolean isPrimitive(){
		return false;
	}
	
	/**
	 * JsonNull does not extend JsonObject and these getters are not in Json, so they are reachable
	 * only through a JsonNull-typed reference.
	 */
	public boolean getBoolean(String key) {
		throw new RuntimeException("Null Json ");
	}

	public double getDouble(String key) {
		throw new RuntimeException("Null Json ");
	}

	public int getInt(String key) {
		throw new RuntimeException("Null Json ");
	}

	public JsonArray getJsonArray(String key) {
		throw new RuntimeException("Null Json ");
	}

	public JsonObject getJsonObject(String key) {
		throw new RuntimeException("Null Json ");
	}

	public long getLong(String key) {
		throw new RuntimeException("Null Json ");
	}

	public String getString(String key) {
		throw new RuntimeException("Null Json ");
	}
}
