/*
 * Adapts a Gson object to the project's JsonObject contract by looking up members by name. Nested
 * objects and arrays come back as new GsonObject or GsonArray wrappers that share this builder.
 * Primitives come back as strings inside JsonPrimitive. Bean conversion uses a Gson instance from
 * MyGsonBuilder, so its Integer, Double and Date rules and any registered adapters apply.
 */
package com.privito.dbAppRequest4Android.gsonAnalysis;

import com.google.gson.JsonElement;
import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonNull;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonPrimitive;

/**
 * <p><b>Description:Gson JsonObject</b></p>
 * 
 */
public class GsonObject extends JsonObject{

	private com.google.gson.JsonObject jo ;
	private JsonBuilder jb ;
	
	public GsonObject(com.google.gson.JsonObject jo, JsonBuilder jb){
		this.jo = jo ;
		this.jb = jb ;
	}
	
	@Override
	public boolean getBoolean(String name) {
		// Gson returns null for a missing member, so this getter and the others that dereference
		// jo.get(name) throw NullPointerException when the key is absent; call has() first for
		// optional keys.
		return jo.get(name).getAsBoolean();
	}

	@Override
	public double getDouble(String name) {
		return jo.get(name).getAsDouble();
	}

	@Override
	public int getInt(String name) {
		return jo.get(name).getAsInt();
	}

	@Override
	public Json get(String name) {
		JsonElement je = jo.get(name) ;
		
		// Dispatches in the order array, object, null, then primitive. For example, {"n":5} with
		// get("n") yields a JsonPrimitive holding "5", and {"n":null} yields JsonNull.
		return je.isJsonArray() ? getJsonArray(name) : je.isJsonObject() ? 
				getJsonObject(name) : je.isJsonNull() ? new JsonNull() : 
					new JsonPrimitive(je.getAsString()) ;
	}

	@Override
	public JsonArray getJsonArray(String name) {
		return new GsonArray(jo.get(name).getAsJsonArray(), jb);
	}

	@Override
	public JsonObject getJsonObject(String name) {
		return new GsonObject(this.jo.get(name).getAsJsonObject(), jb);
	}

	@Override
	public long getLong(String name) {
		return jo.get(name).getAsLong();
	}

	@Override
	public String getString(String name) {
		return jo.get(name).getAsString();
	}

	@Override
	public boolean has(String name) {
		return jo.has(name);
	}

	@Override
	public <T> T toBean(Class<T> clazz) {
		// A new Gson is built on each call, with no field exclusions, so adapters registered with
		// MyGsonBuilder beforehand take effect.
		return MyGsonBuilder.createGson().fromJson(jo, clazz);
	}

	@Override
	public boolean isNullObject() {
		// False for any non-null wrapped object, because a Gson JsonObject is never a JsonNull.
		return jo.isJsonNull() ;
	}

	@Override
	public String toString() {
		return jo.toString() ;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jb == null) ? 0 : jb.hashCode());
		result = prime * result + ((jo == null) ? 0 : jo.hashCode());
		return result;
	}

	/**
	 * Equality requires both the builder and the wrapped Gson object to be equal, matching the
	 * fields used in hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj == this)
			return true ;
		if(obj == null)
			return false ;
		if(getClass() != obj.getClass())
			return false ;
		GsonObject other = (GsonObject) obj;
		if (jb == null) {
			if (other.jb != null)
				return false;
		} else if (!jb.equals(other.jb))
			return false;
		if (jo == null) {
			if (other.jo != null)
				return false;
		} else if (!jo.equals(other.jo))
			return false;
		return true;
	}
}
