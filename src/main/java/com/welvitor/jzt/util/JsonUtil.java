/*
 * Parses JSON with one shared Gson instance. Gson gives null for empty input, and that null is
 * turned into a JsonParseException.
 */
package com.welvitor.jzt.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
	private static final Gson gson = new Gson();

	/** An empty answer throws, as an unreadable one does, so that a request's failure path takes it. */
	public static <T> T fromJson(String json, Class<T> type) {
		T result = gson.fromJson(json, type);
		if (result == null) {
			throw new JsonParseException("empty answer");
		}
		return result;
	}
}
