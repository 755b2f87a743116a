/*
 * Sends every request as a POST through one shared AsyncHttpClient to the server URL joined with
 * the request's interface address. The form body is built by reflection from the request object's
 * instance fields, walking from its class up to RequestParameters, and the signed-in user's id and
 * token are added last. The named helpers all delegate to request, and those without a context
 * pass null. get sends a plain GET to any URL, and cancelRequests stops the running requests that
 * were tied to a context.
 */
package com.welvitor.jzt.util.http;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.util.http.requestobj.RequestParameters;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Posts a request object's fields (objects as JSON), with the signed-in user's id and token, to the server's
 * address for it. The answer goes to the handler.
 */
public class ApiClient {
	private static final AsyncHttpClient client = new AsyncHttpClient();
	private static final Gson gson = new Gson();

	public static void request(Context context, RequestParameters parameters, ResponseHandlerInterface handler) {
		client.post(context, AppConfig.serverUrl + parameters.getInterfaceAddress(), toRequestParams(parameters), handler);
	}

	public static void submit(Context context, RequestParameters parameters, ResponseHandlerInterface handler) {
		request(context, parameters, handler);
	}

	public static void queryData(RequestParameters parameters, ResponseHandlerInterface handler) {
		request(null, parameters, handler);
	}

	public static void saveCollectRoad(RequestParameters parameters, ResponseHandlerInterface handler) {
		request(null, parameters, handler);
	}

	public static void saveTripSche(RequestParameters parameters, ResponseHandlerInterface handler) {
		request(null, parameters, handler);
	}

	public static void sendPointCollection(RequestParameters parameters, ResponseHandlerInterface handler) {
		request(null, parameters, handler);
	}

	public static void get(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
		client.get(context, url, params, handler);
	}

	public static void cancelRequests(Context context) {
		client.cancelRequests(context, true);
	}

	private static RequestParams toRequestParams(RequestParameters parameters) {
		RequestParams params = new RequestParams();
		// The walk stops before RequestParameters, so interfaceAddress is never posted; only
		// subclass fields are.
		for (Class<?> type = parameters.getClass(); type != RequestParameters.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				// Static fields such as constants are not request values and are skipped.
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				// The request fields are package-private in another package, so access must be
				// opened before they can be read.
				field.setAccessible(true);
				try {
					Object value = field.get(parameters);
					// Null fields are left out. Strings go as they are, and other values, such as
					// a PathObj, go as Gson JSON.
					if (value != null) {
						params.put(field.getName(), value instanceof String ? (String) value : gson.toJson(value));
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// Every request carries the user's id and token, added after the request's own fields.
		params.put("userId", AppConfig.getUserId());
		params.put("token", AppConfig.getUserToken());
		return params;
	}
}
