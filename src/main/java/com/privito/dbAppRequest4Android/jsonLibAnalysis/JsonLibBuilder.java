/*
 * Reads and writes JSON with json-lib. fromJson maps blank input to JsonNull and otherwise tries
 * an object parse, then an array parse, wrapping the result with this builder. Both toJson
 * variants use JSONArray for collections and object arrays and JSONObject for anything else, each
 * with a fresh config from getDefaultJSONConfig.
 */
package com.privito.dbAppRequest4Android.jsonLibAnalysis;

import com.privito.dbAppRequest4Android.jsonAnalysis.AbstractJsonBuilder;
import com.privito.dbAppRequest4Android.jsonAnalysis.Json;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonNull;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.processors.DefaultValueProcessor;
import net.sf.json.processors.JsonValueProcessor;
import net.sf.json.util.CycleDetectionStrategy;

import org.apache.log4j.Logger;

/**
 * json-lib 构造器
 */
public class JsonLibBuilder extends AbstractJsonBuilder {

	private static Logger logger = Logger.getLogger(JsonLibBuilder.class);

	@Override
	public Json fromJson(String result) {
		Json json;
		// Null or whitespace-only input gives JsonNull rather than an exception.
		if (result == null || result.trim().length() == 0) {
			json = new JsonNull();
		} else {
			try {
				JSONObject jo = JSONObject.fromObject(result,
						getDefaultJSONConfig());
				json = new JsonLibObject(jo, this);
			} catch (JSONException e) {
				// The object parse failed, so the text is retried as an array; if that fails too,
				// the cause is logged and a RuntimeException carrying only the message is thrown.
				try {
					JSONArray ja = JSONArray.fromObject(result,
							getDefaultJSONConfig());
					json = new JsonLibArray(ja, this);
				} catch (Exception e1) {
					logger.error("Error Format For Result", e1);
					throw new RuntimeException("Error Format For Result");
				}
			}
		}

		return json;
	}

	@Override
	public String toJson(Object params) {
		// Returns null for null input, which toJsonAndHex then turns into "".
		return params == null ? null : (!(params instanceof Collection)
				&& !(params instanceof Object[]) ? JSONObject.fromObject(
				params, getDefaultJSONConfig()).toString() : JSONArray
				.fromObject(params, getDefaultJSONConfig()).toString());
	}

	@SuppressWarnings("rawtypes")
	private static JsonConfig getDefaultJSONConfig() {

		// LENIENT keeps a cycle in the bean graph from aborting the conversion.
		JsonConfig jsonConfig = new JsonConfig();
		jsonConfig.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);

		// Null Integer and Double properties are written as an empty string in place of json-lib's
		// default value.
		jsonConfig.registerDefaultValueProcessor(Integer.class,
				new DefaultValueProcessor() {

					@Override
					public Object getDefaultValue(Class type) {
						return "";
					}

				});

		jsonConfig.registerDefaultValueProcessor(Double.class,
				new DefaultValueProcessor() {

					@Override
					public Object getDefaultValue(Class type) {
						return "";
					}

				});

		// Dates in objects and arrays become text in yyyy-MM-dd HH:mm:ss form; a new
		// SimpleDateFormat per call avoids sharing the formatter, which is not thread-safe.
		jsonConfig.registerJsonValueProcessor(Date.class,
				new JsonValueProcessor() {

					@Override
					public Object processArrayValue(Object value,
							JsonConfig jsonConfig) {
						return process(value);
					}

					@Override
					public Object processObjectValue(String key, Object value,
							JsonConfig jsonConfig) {
						return process(value);
					}

					private Object process(Object value) {
						return value != null ? (new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss")).format((Date) value)
								: null;
					}

				});

		return jsonConfig;
	}

	@Override
	public String toJson(Object params, List<String> filterNames) {
		if (params != null) {
			JsonConfig config = getDefaultJSONConfig();
			// A non-empty filter list excludes the named properties, and
			// setIgnoreDefaultExcludes(false) keeps json-lib's default excludes in force as well.
			if (filterNames != null && filterNames.size() > 0) {
				String[] excludes = filterNames.toArray(new String[filterNames.size()]);
				config.setExcludes(excludes);
				config.setIgnoreDefaultExcludes(false);
			}

			return !(params instanceof Collection)
					&& !(params instanceof Object[]) ? JSONObject.fromObject(
					params, config).toString() : JSONArray.fromObject(params,
					config).toString();
		}

		return null;
	}

}
