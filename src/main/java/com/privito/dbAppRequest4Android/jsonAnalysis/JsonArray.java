/*
 * Base for JSON array wrappers, where subclasses give indexed reads and conversion. The type
 * checks here mark every instance as an array, not an object or primitive, and isNullObject is
 * left to subclasses.
 */
package com.privito.dbAppRequest4Android.jsonAnalysis;

import java.util.Collection;
import java.util.Iterator;

/**
 * json数组类
 */
public abstract class JsonArray implements Json {

	public abstract Json get(int index);

	public abstract Iterator<Json> iterator();

	public abstract int size();

	public abstract <T> Collection<T> toArray(Class<T> clz);

	public abstract boolean getBoolean(int index);

	public abstract double getDouble(int index);

	public abstract int getInt(int index);

	public abstract JsonArray getJsonArray(int index);

	public abstract JsonObject getJsonObject(int index);

	public abstract long getLong(int index);

	public abstract String getString(int index);

	@Override
	public boolean isJsonArray() {
		return true;
	}

	@Override
	public boolean isJsonObject() {
		return false;
	}

	@Override
	public boolean isPrimitive(){
		return false;
	}
}
