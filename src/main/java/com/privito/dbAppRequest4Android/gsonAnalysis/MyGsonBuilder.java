/*
 * Builds configured Gson instances and uses them to parse text into the project's Json wrappers
 * and to serialize objects. Each createGson call starts a fresh GsonBuilder. It adds lenient
 * Integer, Double and Date deserializers, an optional field-name exclusion, and every adapter held
 * in the static registry. fromJson and toJson create their Gson through this path, as do
 * GsonObject.toBean and GsonArray.toArray.
 */
package com.privito.dbAppRequest4Android.gsonAnalysis;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.privito.dbAppRequest4Android.jsonAnalysis.AbstractJsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonNull;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p><b>Description:Gson's builder for Json Analysis</b></p>
 * 
 */
public class MyGsonBuilder extends AbstractJsonBuilder{

	/**
	 * Static registry shared by every caller. A second registration for the same class replaces
	 * the first, and it only affects Gson instances created afterwards.
	 */
	private static Map<Class, JsonDeserializer> typeAdapters = new HashMap<Class, JsonDeserializer>() ;
	
	public static void registerTypeAdapter(Class clazz, JsonDeserializer jd){
		typeAdapters.put(clazz, jd) ;
	}
	
	/**
	 * filterNames lists field names to leave out. A null or empty list installs no exclusion
	 * strategy.
	 */
	public static Gson createGson(final List<String> filterNames){
		GsonBuilder gb = new GsonBuilder() ;
		// deserialize, empty strings become null
    	gb.registerTypeAdapter(Integer.class, new JsonDeserializer<Integer>() {  
    		public Integer deserialize(JsonElement je, Type type,
    				JsonDeserializationContext jdc) throws JsonParseException {
    			// An empty string becomes null instead of a parse error. A non-primitive element
    			// such as an object makes getAsJsonPrimitive throw.
    			return je.getAsJsonPrimitive().getAsString().equals("")? null
    					: je.getAsJsonPrimitive().getAsInt();
    		}});  
    	gb.registerTypeAdapter(Double.class, new JsonDeserializer<Double>() {  
    		public Double deserialize(JsonElement je, Type type,
    				JsonDeserializationContext jdc) throws JsonParseException {
    			return je.getAsJsonPrimitive().getAsString().equals("")? null
    					: je.getAsJsonPrimitive().getAsDouble();
    		}});  
    	// Tries the full date-time pattern first, then the date-only pattern. Text matching
    	// neither, or empty text, yields null instead of an exception.
    	gb.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {  
    		public Date deserialize(JsonElement je, Type type,
    				JsonDeserializationContext jdc) throws JsonParseException {
    			Date date = null ;
    			if(!je.getAsJsonPrimitive().getAsString().equals("")){
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
						date = dateTimeFormat.parse(je.getAsString());
					} catch (ParseException e) {
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	                    try {
							date = dateFormat.parse(je.getAsString());
						} catch (ParseException e1) {
							;
						}
					}
    			}
    			return date ;
    		}});
    	// The registered Date adapter only deserializes, so this pattern controls how Date fields
    	// are written by toJson.
    	gb.setDateFormat("yyyy-MM-dd HH:mm:ss") ;
    	
    	if(filterNames != null && filterNames.size() > 0)
    		gb.setExclusionStrategies(new ExclusionStrategy(){
    			
    			public boolean shouldSkipClass(Class<?> clazz){
    				return false;
    			}
    			
    			// Matches by bare field name in any class at any depth, so a listed name is
    			// skipped wherever it appears.
    			public boolean shouldSkipField(FieldAttributes fa){
    				boolean result = false;
    				if (filterNames != null) {
    					if (filterNames.contains(fa.getName())) {
    						result = true;
    					}
    				}
    				
    				return result;
    			}
    		});
		
    	// Registry adapters are added last, after the built-in deserializers above.
    	Iterator<Class> typeAdapterKeyIta = typeAdapters.keySet().iterator() ;
    	
    	while(typeAdapterKeyIta.hasNext()){
    		Class clazz = typeAdapterKeyIta.next() ;
    		gb.registerTypeAdapter(clazz, typeAdapters.get(clazz)) ;
    	}
		
		return gb.create() ;
	}
	
	public static Gson createGson(){
		// An empty list means no exclusion strategy is installed.
		return createGson(new ArrayList<String>()) ;
	}
	
	public Json fromJson(String jsonString) {
		Json result ;
		// Null, empty or whitespace-only text becomes JsonNull without invoking Gson.
		if(jsonString == null || jsonString.trim().length() == 0){
			result = new JsonNull() ;
		}else {
			JsonElement je = createGson().fromJson(jsonString, JsonElement.class) ;
			// Top-level objects and arrays are wrapped with this builder; a top-level primitive
			// keeps only its string form, so 42 becomes "42".
			result = (je.isJsonObject() ? new GsonObject((JsonObject)je, this) : 
				je.isJsonArray() ? new GsonArray((JsonArray)je, this) : 
					je.isJsonNull() ? new JsonNull() : 
						new JsonPrimitive(((com.google.gson.JsonPrimitive)je).getAsString()));
			
		}
		return result ;
	}

	public String toJson(Object params) {
		// A null argument returns Java null, not the JSON text "null".
		return params != null ? createGson().toJson(params) : null;
	}

	public String toJson(Object params, List<String> filterNames) {
		return params != null ? createGson(filterNames).toJson(params) : null;
	}

}
