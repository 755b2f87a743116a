/*
 * Stand-in: android-async-http's BaseJsonHttpResponseHandler under the obfuscated name the app's
 * code uses. It hands parseResponse, onSuccess and onFailure on to the three a(...) forms.
 */
package com.a.a.a;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

public abstract class k extends BaseJsonHttpResponseHandler<Object> {

	protected abstract Object a(String rawJsonData, boolean isFailure) throws Throwable;

	public abstract void a(int statusCode, Header[] headers, String rawJsonResponse, Object response);

	public abstract void a(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse);

	@Override
	protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
		return a(rawJsonData, isFailure);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
		a(statusCode, headers, rawJsonResponse, response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
		a(statusCode, headers, throwable, rawJsonData, errorResponse);
	}
}
