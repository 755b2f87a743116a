/*
 * Turns a real-time arrival reply into two display lines for the owner's bus-timing panel. It uses
 * at most the first two arrivals. Each arrival becomes either a minutes-and-stops text or the
 * no-data text, and the results go to updateBusTimingText with the line, station and rank from the
 * reply.
 */
package com.welvitor.jzt.master;

import android.view.View;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeDuraInfo;
import com.welvitor.jzt.util.http.resultobj.RealTimeDuraInfoResult;

import org.apache.http.Header;

/**
 * 查询实时公交回调
 */
class RealTimeDuraCallback extends BaseJsonHttpResponseHandler<Object> {
	
	final MasterFragment owner;	
	
	RealTimeDuraCallback(final MasterFragment owner) {
		
		this.owner = owner;
	}

	@Override
	protected Object parseResponse(String content, boolean isFailure) throws Throwable {

		return parseRealTimeDura(content, isFailure);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		
		// On failure only the loading bar is hidden and the displayed text stays as it was.
		owner.busTimingLoadingBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object result) {
		
		owner.busTimingLoadingBar.setVisibility(View.INVISIBLE);		
		final RealTimeDuraInfoResult info = (RealTimeDuraInfoResult) result;
		if (info.isSuccess() && info.getDuras() != null && !info.getDuras().isEmpty()) {
			
			String str1 = null, str2 = null;
			// With a single arrival, the second line always shows the no-data text.
			if (info.getDuras().size() == 1) {

				final RealTimeDuraInfo dura1 = info.getDuras().get(0);
				final int secs = dura1.getDura();
				// A duration of -1 marks an arrival with no data.
				if (secs == -1) {
					
					str1 = owner.getString(R.string.no_bus_data);
				}
				else {
				
					// Seconds become whole minutes by truncation, except that 1–59 seconds rounds
					// up to 1. For example, 45 gives 1, 125 gives 2 and 0 gives 0.
					final int mins = (secs/60==0 && secs%60 != 0) ? 1 : (secs/60);
					str1 = owner.getString(R.string.taxi_cost_prompt5) + " " + mins + owner.getString(R.string.minute) + "(" + dura1.getStations() + owner.getString(R.string.stop) + ")";					
				}				
				str2 = owner.getString(R.string.no_bus_data);
			}				
			else {

				final RealTimeDuraInfo dura1 = info.getDuras().get(0);
				final RealTimeDuraInfo dura2 = info.getDuras().get(1);
				
				final int secs1 = dura1.getDura();
				// This is computed before the -1 check. For -1 it yields 1, but that value is
				// never shown because the no-data branch wins.
				final int mins1 = (secs1/60==0 && secs1%60 != 0) ? 1 : (secs1/60);
				
				final int secs2 = dura2.getDura();
				final int mins2 = (secs2/60==0 && secs2%60 != 0) ? 1 : (secs2/60);
				
				if (secs1 == -1) {
					
					str1 = owner.getString(R.string.no_bus_data);
				}
				else {
					
					str1 = owner.getString(R.string.taxi_cost_prompt5) + " " + mins1 + owner.getString(R.string.minute) + "(" + dura1.getStations() + owner.getString(R.string.stop) + ")";
				}
				
				if (secs2 == -1) {
					
					str2 = owner.getString(R.string.no_bus_data);
				}
				else {
					
					str2 = owner.getString(R.string.taxi_cost_prompt5) + " " + mins2 + owner.getString(R.string.minute) + "(" + dura2.getStations() + owner.getString(R.string.stop) + ")";
				}							
			}
			
			// strank must be numeric, or parseInt throws while handling the reply.
			owner.updateBusTimingText(info.getbusLineName(), info.getStationName(), Integer.parseInt(info.getstrank()), str1, str2);
		}
		else {
			
			// Nulls are passed for both lines when the reply is unsuccessful or lists no arrivals.
			owner.updateBusTimingText(info.getbusLineName(), info.getStationName(), Integer.parseInt(info.getstrank()), null, null);
		}
	}
	
	protected RealTimeDuraInfoResult parseRealTimeDura(String content, boolean isFailure) throws Throwable {
		
		return JsonUtil.fromJson(content, RealTimeDuraInfoResult.class);
	}

}
