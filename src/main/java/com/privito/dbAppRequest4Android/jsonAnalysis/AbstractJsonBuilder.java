/*
 * Provides both toJsonAndHex variants on top of the subclass's toJson methods, passing only
 * non-blank JSON text to ByteAndHexString.encrypt.
 */
package com.privito.dbAppRequest4Android.jsonAnalysis;

import com.privito.byteAndHex.ByteAndHexString;

import java.util.List;

public abstract class AbstractJsonBuilder implements JsonBuilder {

	@Override
	public String toJsonAndHex(Object params) {
		String result = toJson(params);
		// Null, empty or whitespace-only JSON yields "" and is never encoded, so the result is
		// never null.
		return (result == null || result.trim().length() == 0) ? "" : ByteAndHexString
				.encrypt(result);
	}

	@Override
	public String toJsonAndHex(Object params, List<String> filterNames) {
		String result = toJson(params, filterNames);
		return (result == null || result.trim().length() == 0) ? "" : ByteAndHexString
				.encrypt(result);
	}

}
