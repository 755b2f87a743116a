/*
 * Handles the server reply to removing a collected station. The body is logged and parsed as a
 * ServerResultObj; on success the station at stationIndex in BusQuery_LiveBus.stationList is
 * marked not collected and the adapter redrawn.
 */
package com.welvitor.jzt.bus;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;

import org.apache.http.Header;

class DeleteResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusQuery_LiveBus liveBus;
	private final int stationIndex;
	
	DeleteResponseHandler(final BusQuery_LiveBus liveBus, final int stationIndex){
		this.liveBus = liveBus;
		this.stationIndex = stationIndex;
	}
	
	@Override
	protected Object parseResponse(final String response, final boolean isFailure) throws Throwable {
		return parseDeleteResult(response, isFailure);
	}
	
	protected ServerResultObj parseDeleteResult(final String response, final boolean isFailure)
	        throws Throwable {
		Log.d("Test", "delete=" + response);
		return JsonUtil.fromJson(response, ServerResultObj.class);
	}
	
	/**
	 * Failures only end loading; the station keeps its collected state.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t,
			String response, Object rawJsonResponse) {
		liveBus.hideLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response,
			Object rawJsonResponse) {
		liveBus.hideLoading();
		ServerResultObj serverResultObj = (ServerResultObj) rawJsonResponse;
		
		if(serverResultObj.getsuccess()){
			RealTimeBusStationsInfo station = liveBus.stationList.get(stationIndex);
			station.setCollect(false);
			liveBus.stationAdapter.setData(liveBus.stationList);
		}
		// The server message is shown whether or not the delete succeeded.
		Toast.makeText(liveBus, serverResultObj.getmessage(), Toast.LENGTH_LONG).show();
	}
}
