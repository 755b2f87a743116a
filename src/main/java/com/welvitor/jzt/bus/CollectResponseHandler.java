/*
 * Handles the server reply to a request to collect the station at stationIndex in
 * BusQuery_LiveBus.stationList. The body is logged and parsed into a RealTimeStationCollectResult;
 * when an id comes back the station is marked collected and the list adapter is redrawn, otherwise
 * a login timeout or the server message is reported.
 */
package com.welvitor.jzt.bus;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;
import com.welvitor.jzt.util.http.resultobj.RealTimeStationCollectResult;

import org.apache.http.Header;

class CollectResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusQuery_LiveBus liveBus;
	/**
	 * Position in liveBus.stationList captured when the request was made; it is read only when the
	 * reply arrives, so the list must still hold the same station there.
	 */
	private final int stationIndex;
	
	CollectResponseHandler(final BusQuery_LiveBus liveBus, final int stationIndex){
		this.liveBus = liveBus;
		this.stationIndex = stationIndex;
	}
	
	@Override
	protected Object parseResponse(final String response, final boolean isFailure) throws Throwable {
		return parseCollectResult(response, isFailure);
	}
	
	protected RealTimeStationCollectResult parseCollectResult(final String response, final boolean isFailure)
	        throws Throwable {

		Log.d("Test", "collect result arg0=" + response);
		return JsonUtil.fromJson(response, RealTimeStationCollectResult.class);
	}
	
	/**
	 * A transport or parse failure only hides loading, with no message.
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
		RealTimeStationCollectResult collectResult = (RealTimeStationCollectResult) rawJsonResponse;
		
		// A non-null coltBusId is taken as success; its value is stored on the station as its
		// coltStaId, and the toast text comes from the nested jsonVo.
		if(collectResult.getcoltBusId() != null){
			RealTimeBusStationsInfo station = liveBus.stationList.get(stationIndex);
			station.setCollect(true);
			station.setcoltStaId(collectResult.getcoltBusId());
			liveBus.stationAdapter.setData(liveBus.stationList);
			Toast.makeText(liveBus, collectResult.getjsonVo().getmessage(), Toast.LENGTH_LONG).show();
		}else if(!collectResult.getsuccess() && collectResult.gettimeout()){
			// JZT登录过期了			
			liveBus.onLoginExpired();
		}else{
			// Any other outcome, including a failed call without a timeout, just shows the
			// top-level message.
			Toast.makeText(liveBus, collectResult.getmessage(), Toast.LENGTH_LONG).show();
		}
	}
}
