/*
 * Turns a JSON array string into a tree of filters under one top-level group. Each array element
 * that is an object is converted into a map, and its type key selects the filter class, which then
 * reads the rest of the map. Nested arrays of objects become lists of maps, which groups read as
 * child filters. Arrays of plain values become Object[], which list filters read.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

import com.privito.dbAppLZZ4Server.client.util.util4JsonLib.DateJsonValueProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.CycleDetectionStrategy;

public class FilterValueObjectFactory {
	public static FilterValueObject createFilterValueObject(String jsonString){
		// A null or blank input yields null rather than an empty group.
		if(jsonString==null || jsonString.trim().length()==0){
			return null;
		}
		// The root group keeps its default innerRelationship of "and", so top-level conditions are
		// always ANDed.
		GroupFilterValueObject object = new GroupFilterValueObject();
		JsonConfig jsonConfig = new JsonConfig();
		jsonConfig.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);
		jsonConfig.registerJsonValueProcessor(Date.class, new DateJsonValueProcessor("yyyy-MM-dd HH:mm:ss"));
		Object[] obj = JSONArray.fromObject(jsonString).toArray();
		for(int i=0;i<obj.length;i++){
			// Elements that are not JSON objects, such as bare strings or numbers, are skipped.
			if(obj[i] instanceof JSONObject){
				object.getFilters().add(initFilterValueObject(JSONObject2Map((JSONObject)obj[i])));
			}
		}
		return object;
	}
	/**
	 * Recursively copies a JSON object into a HashMap, so filters receive plain Java collections
	 * instead of JSON types.
	 */
	private static Map<String,Object> JSONObject2Map(JSONObject bean){
		Map<String,Object> result = new HashMap<String,Object>();
		Iterator ita = bean.keys();
		while(ita.hasNext()){
			String key = (String)ita.next();
			Object value = bean.get(key);
			if(value instanceof JSONArray){
				Object[] array = ((JSONArray)value).toArray();
				if(array!=null && array.length>0){
					// Only the first element decides the form. If it is an object, any later
					// non-object elements are dropped. Otherwise the raw array is stored as it is.
					if(array[0] instanceof JSONObject){
						List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
						for(int i=0;i<array.length;i++){
							if(array[i] instanceof JSONObject){
								list.add(JSONObject2Map((JSONObject)array[i]));
							}
						}
						result.put(key, list);
					}else{
						result.put(key, array);
					}
				}else{
					// An empty array is stored as null, so a list filter built from it renders no
					// condition.
					result.put(key, null);
				}
			}else{
				result.put(key, value);
			}
		}
		return result;
	}
	/**
	 * 根据 type 类型返回带参的 FilterValueObject
	 */
	public static FilterValueObject initFilterValueObject(Map<String,Object> propMaps){
		// The type key is read before the properties are applied, because it selects which class
		// interprets them.
		FilterValueObject result = findFilterValueObject((String)propMaps.get("type"));
		result.addProperties(propMaps);
		return result;
	}
	private static FilterValueObject findFilterValueObject(String type){
		FilterValueObject result = null;
		// Names are matched exactly and case-sensitively. A type outside these six leaves the
		// result null.
		if("boolean".equals(type)){
			result = new BooleanFilterValueObject();
		}else if("date".equals(type)){
			result = new DateFilterValueObject();
		}else if("list".equals(type)){
			result = new ListFilterValueObject();
		}else if("numeric".equals(type)){
			result = new NumberFilterValueObject();
		}else if("string".equals(type)){
			result = new StringFilterValueObject();
		}else if("group".equals(type)){
			result = new GroupFilterValueObject();
		}
		return result;
	}
	/**
	 * Parses a sample: one date condition, plus an "or" group of two date conditions, and prints
	 * the resulting WHERE clause. It prints roughly "where 1=1 and ( qty < to_date(…) and ( qty >
	 * to_date(…) or qty = to_date(…) ) )".
	 */
	public static void main(String[] args){
		String ss = "[{\"type\":'date',\"comparison\":\"lt\",\"value\":\"2012-12-13 00:00:00\",\"field\":\"qty\"},{type:\"group\",innerRelationship:'or',filters:[{\"type\":\"date\",\"comparison\":\"gt\",\"value\":\"2012-12-13 00:00:00\",\"field\":\"qty\"},{\"type\":\"date\",\"comparison\":\"eq\",\"value\":\"2012-12-13 00:00:00\",\"field\":\"qty\"}]}]";
		FilterValueObject filter = createFilterValueObject(ss);
		System.out.println("where 1=1 and "+filter.createSQL());
		
	}
}
