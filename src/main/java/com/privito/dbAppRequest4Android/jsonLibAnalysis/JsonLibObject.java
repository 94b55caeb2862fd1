/*
 * Adapts a json-lib JSONObject to JsonObject, delegating typed reads by key to the wrapped object.
 * get wraps a raw value through toChange, while getJsonArray and getJsonObject wrap json-lib's own
 * typed results. Each new wrapper shares this builder.
 */
package com.privito.dbAppRequest4Android.jsonLibAnalysis;

import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonNull;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonPrimitive;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

public class JsonLibObject extends JsonObject {

	private JSONObject jo;
	private JsonBuilder jb;

	public JsonLibObject(JSONObject jo, JsonBuilder jb) {
		this.jo = jo;
		this.jb = jb;
	}

	@Override
	public <T> T toBean(Class<T> clz) {
		// Converts through json-lib's toBean, and the cast to T is unchecked.
		return (T) JSONObject.toBean(jo, clz);
	}

	@Override
	public boolean getBoolean(String key) {
		return this.jo.getBoolean(key);
	}

	@Override
	public double getDouble(String key) {
		return this.jo.getDouble(key);
	}

	@Override
	public int getInt(String key) {
		return this.jo.getInt(key);
	}

	/**
	 * Same order as in JsonLibArray: JSONObject, JSONArray, JSONNull, and then JsonPrimitive for
	 * everything else.
	 */
	private Json toChange(Object obj) {
		return obj instanceof JSONObject ? new JsonLibObject((JSONObject) obj, this.jb)
				: (obj instanceof JSONArray ? new JsonLibArray((JSONArray) obj, this.jb)
						: (obj instanceof JSONNull ? new JsonNull() : new JsonPrimitive(obj)));
	}

	@Override
	public Json get(String key) {
		return toChange(this.jo.get(key));
	}

	@Override
	public JsonArray getJsonArray(String key) {
		return new JsonLibArray(this.jo.getJSONArray(key), this.jb);
	}

	@Override
	public JsonObject getJsonObject(String key) {
		return new JsonLibObject(this.jo.getJSONObject(key), this.jb);
	}

	@Override
	public long getLong(String key) {
		return this.jo.getLong(key);
	}

	@Override
	public String getString(String key) {
		return this.jo.getString(key);
	}

	@Override
	public boolean isNullObject() {
		// Unlike JsonLibArray, this forwards to json-lib, whose JSONObject can itself be a null
		// object, so this wrapper may report null.
		return jo.isNullObject();
	}

	@Override
	public boolean has(String key) {
		// Checks only that the key is present, not what type its value has.
		return jo.containsKey(key);
	}

	@Override
	public String toString() {
		return jo.toString();
	}

	/**
	 * Equality and hash use only the wrapped JSONObject and ignore the builder.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jo == null) ? 0 : jo.hashCode());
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
		JsonLibObject other = (JsonLibObject) obj;
		if (jo == null) {
			if (other.jo != null)
				return false;
		} else if (!jo.equals(other.jo))
			return false;
		return true;
	}

}
