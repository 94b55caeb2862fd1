/*
 * Adapts a Gson array to the project's JsonArray contract. Element access either converts values
 * directly with Gson's getAs methods or wraps them as GsonObject, GsonArray, JsonNull or
 * JsonPrimitive. The builder passed in is handed to every nested wrapper, so a whole tree shares
 * one builder. Typed conversion to Java objects goes through a Gson instance that MyGsonBuilder
 * creates on each call.
 */
package com.privito.dbAppRequest4Android.gsonAnalysis;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p><b>Description:Gson Array</b></p>
 * 
 */
public class GsonArray extends JsonArray {

	private com.google.gson.JsonArray ja ;
	/**
	 * Passed unchanged into child wrappers; it also takes part in equals and hashCode.
	 */
	private JsonBuilder jb ;
	
	public GsonArray(com.google.gson.JsonArray ja, JsonBuilder jb){
		this.ja = ja ;
		this.jb = jb ;
	}
	
	@Override
	public Json get(int index) {
		return toChange(ja.get(index));
	}

	/**
	 * Maps a Gson element to the matching wrapper type. Any other element is treated as a
	 * primitive and stored in its string form, so 5 becomes "5" and true becomes "true".
	 */
	private Json toChange(JsonElement obj) {
		if(obj instanceof JsonObject){
			return new GsonObject((JsonObject)obj, jb) ;
		}else if(obj instanceof com.google.gson.JsonArray){
			return new GsonArray((com.google.gson.JsonArray)obj, jb) ;
		}else if(obj instanceof JsonNull){
			return new com.privito.dbAppRequest4Android.jsonAnalysis.JsonNull() ;
		}else {
			return new JsonPrimitive(obj.getAsString()) ;
		}
	}

	@Override
	public boolean getBoolean(int index) {
		// The typed getters convert with Gson directly, and a value of the wrong kind fails inside
		// Gson instead of returning a default.
		return ja.get(index).getAsBoolean();
	}

	@Override
	public double getDouble(int index) {
		return ja.get(index).getAsDouble();
	}

	@Override
	public int getInt(int index) {
		return ja.get(index).getAsInt();
	}

	@Override
	public JsonArray getJsonArray(int index) {
		return new GsonArray(this.ja.get(index).getAsJsonArray(), jb);
	}

	@Override
	public com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject getJsonObject(int index) {
		return new GsonObject(ja.get(index).getAsJsonObject(), jb);
	}

	@Override
	public long getLong(int index) {
		return ja.get(index).getAsLong();
	}

	@Override
	public String getString(int index) {
		return ja.get(index).getAsString();
	}

	@Override
	public Iterator<Json> iterator() {
		// Wraps every element up front into a separate list, so the returned iterator is a
		// snapshot, and removing through it does not change the wrapped array.
		Collection<Json> result = new ArrayList<Json>() ;
		
		Iterator<JsonElement> ita = ja.iterator() ;
		while(ita.hasNext()){
			result.add(toChange(ita.next())) ;
		}
		
		return result.iterator() ;
	}

	@Override
	public int size() {
		return ja.size();
	}

	@Override
	public <T> Collection<T> toArray(Class<T> clazz) {
		// Array.newInstance(clazz, 0).getClass() turns an element class into its array class; for
		// example, String gives String[].class, so Gson decodes the whole array into typed
		// elements using the registered adapters.
		@SuppressWarnings("unchecked")
		T[] tAry= (T[]) MyGsonBuilder.createGson().fromJson(ja, Array.newInstance(clazz, 0).getClass());
		// Arrays.asList returns a fixed-size list backed by the decoded array.
		return Arrays.asList(tAry);
	}

	@Override
	public boolean isNullObject() {
		// A Gson JsonArray is never a JsonNull, so this is false for any non-null wrapped array.
		return ja.isJsonNull() ;
	}
	
	@Override
	public String toString() {
		return ja.toString() ;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ja == null) ? 0 : ja.hashCode());
		result = prime * result + ((jb == null) ? 0 : jb.hashCode());
		return result;
	}

	/**
	 * Two wrappers are equal only if both the Gson array and the builder are equal, so the same
	 * data built by different builders is not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj){
			return true ;
		}
		if(obj == null){
			return false ;
		}
		if(getClass() != obj.getClass()){
			return false ;
		}
		GsonArray other = (GsonArray) obj;
		if (ja == null) {
			if (other.ja != null)
				return false;
		} else if (!ja.equals(other.ja))
			return false;
		if (jb == null) {
			if (other.jb != null)
				return false;
		} else if (!jb.equals(other.jb))
			return false;
		return true;
	}

}
