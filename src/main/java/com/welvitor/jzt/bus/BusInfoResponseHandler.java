/*
 * Handles the HTTP reply for real-time bus info requested by BusQuery_LiveBus. The body is parsed
 * into a RealTimeBusInfoResult, and the success or failure callback casts it back and forwards it
 * to handleBusInfo or showError. Both paths end the activity's loading state first.
 */
package com.welvitor.jzt.bus;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusInfoResult;

import org.apache.http.Header;

class BusInfoResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusQuery_LiveBus liveBus;

	BusInfoResponseHandler(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	protected Object parseResponse(final String response, final boolean isFailure) throws Throwable {
		return parseBusInfo(response, isFailure);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response, Object result) {
		handleBusInfo(statusCode, headers, response, (RealTimeBusInfoResult) result);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t, String response, Object errorObj) {
		showError(statusCode, headers, t, response, (RealTimeBusInfoResult) errorObj);
	}
	
	/**
	 * The isFailure flag is ignored, so failure bodies are parsed with the same JSON mapping as
	 * successes.
	 */
	protected RealTimeBusInfoResult parseBusInfo(final String response, final boolean isFailure)
	        throws Throwable {
		return JsonUtil.fromJson(response, RealTimeBusInfoResult.class);
	}

	/**
	 * A failure only ends the loading state; no message or dialog is shown.
	 */
	public void showError(final int statusCode, final Header[] headers, final Throwable t,
			final String response, final RealTimeBusInfoResult errorObj){
		liveBus.hideLoading();
	}

	public void handleBusInfo(final int statusCode, final Header[] headers, final String response,
			final RealTimeBusInfoResult result) {
		liveBus.hideLoading();
		// Loading is hidden before this check so the indicator ends even if the activity was
		// destroyed mid-request; after destruction nothing else on it is touched.
		if (liveBus.destroyed) {
			return;
		}
		
		if (result != null) {
			// The timer is restarted before the result is drawn; a null result leaves both the
			// timer and the screen as they were.
			liveBus.restartTimer();
			liveBus.showBusInfo(result);
		}
	}
}
