/*
 * A response handler that discards every reply. parseResponse returns null and both outcome
 * callbacks are empty, so a request sent with it has no visible effect on completion.
 */
package com.welvitor.jzt.master;

import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

class EmptyCallback extends BaseJsonHttpResponseHandler<Object> {
	
	final MasterFragment.GridEventListener owner;
	
	EmptyCallback(MasterFragment.GridEventListener owner) {
		
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object response) {

	}

	@Override
	protected Object parseResponse(String rawResponse, boolean isFailure) throws Throwable {

		// Returning null skips JSON parsing, so onSuccess and onFailure always receive a null
		// parsed object.
		return null;
	}
}
