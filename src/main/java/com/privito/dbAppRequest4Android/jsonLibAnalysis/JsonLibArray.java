/*
 * Adapts a json-lib JSONArray to JsonArray, delegating typed reads by index to the wrapped array.
 * Raw elements go through toChange, which turns them into JsonLibObject, JsonLibArray, JsonNull or
 * JsonPrimitive, and each nested wrapper gets the same builder, so a whole tree shares one
 * JsonBuilder. New wrappers are made on every call and are not cached.
 */
package com.privito.dbAppRequest4Android.jsonLibAnalysis;

import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonNull;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

public class JsonLibArray extends JsonArray {

	private JSONArray ja;
	private JsonBuilder jb;

	public JsonLibArray(JSONArray ja, JsonBuilder jb) {
		this.ja = ja;
		this.jb = jb;
	}

	/**
	 * Tests JSONObject, then JSONArray, then JSONNull, and anything else, such as a string or
	 * number, becomes a JsonPrimitive.
	 */
	private Json toChange(Object obj) {
		return obj instanceof JSONObject ? new JsonLibObject((JSONObject) obj, this.jb)
				: (obj instanceof JSONArray ? new JsonLibArray((JSONArray) obj, this.jb)
						: (obj instanceof JSONNull ? new JsonNull() : new JsonPrimitive(obj)));
	}

	@Override
	public Json get(int index) {
		return toChange(this.ja.get(index));
	}

	@Override
	public Iterator<Json> iterator() {
		// All elements are wrapped eagerly into a new list, so removing through this iterator
		// changes only that list and never the wrapped array.
		Collection<Json> result = new ArrayList<Json>();
		Iterator ita = this.ja.iterator();
		while (ita.hasNext()) {
			result.add(toChange(ita.next()));
		}
		return result.iterator();
	}

	@Override
	public int size() {
		return this.ja.size();
	}

	@Override
	public <T> Collection<T> toArray(Class<T> clz) {
		return JSONArray.toCollection(this.ja, clz);
	}

	@Override
	public boolean getBoolean(int index) {
		return this.ja.getBoolean(index);
	}

	@Override
	public double getDouble(int index) {
		return this.ja.getDouble(index);
	}

	@Override
	public int getInt(int index) {
		return this.ja.getInt(index);
	}

	@Override
	public JsonArray getJsonArray(int index) {
		// Skips toChange and asks json-lib for a JSONArray directly, so json-lib decides what
		// happens when the element is not an array.
		return new JsonLibArray(ja.getJSONArray(index), this.jb);
	}

	@Override
	public JsonObject getJsonObject(int index) {
		return new JsonLibObject(ja.getJSONObject(index), this.jb);
	}

	@Override
	public long getLong(int index) {
		return this.ja.getLong(index);
	}

	@Override
	public String getString(int index) {
		return this.ja.getString(index);
	}

	@Override
	public boolean isNullObject() {
		// An array wrapper never reports null, even when empty; only JsonNull and a JsonLibObject
		// over a null JSONObject can.
		return false;
	}

	@Override
	public String toString() {
		return ja.toString();
	}

	/**
	 * Equality and hash use only the wrapped JSONArray and ignore the builder, so two wrappers
	 * over equal arrays are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ja == null) ? 0 : ja.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JsonLibArray other = (JsonLibArray) obj;
		if (ja == null) {
			if (other.ja != null)
				return false;
		} else if (!ja.equals(other.ja))
			return false;
		return true;
	}

}
