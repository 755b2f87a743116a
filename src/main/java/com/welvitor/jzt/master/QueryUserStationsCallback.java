/*
 * Handles the reply to the user's saved-stations query. Parsed JSON replaces the bus-timing list
 * with one row per station, and timing is fetched for the first two. The list is then highlighted
 * at row 0. Any failure, or a reply whose success field is not "true", hides the whole bus-timing
 * section.
 */
package com.welvitor.jzt.master;

import android.view.View;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.QueryUserStationObj;
import com.welvitor.jzt.util.http.resultobj.QueryUserStationsResult;

import org.apache.http.Header;

/**
 * 查询用户站点回调
 */
class QueryUserStationsCallback extends BaseJsonHttpResponseHandler<Object> {
	
	final MasterFragment owner;
	
	QueryUserStationsCallback(final MasterFragment owner) {
		
		this.owner = owner;
	}

	@Override
	protected Object parseResponse(String content, boolean isFailure) throws Throwable {

		return parseStations(content, isFailure);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t, String content, Object errorResponse) {

		owner.busTimingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object result) {

		final QueryUserStationsResult stations = (QueryUserStationsResult)result;
		
		// success is a string, and a null value or anything other than "true" is treated as
		// failure.
		if (stations.getsuccess() != null && stations.getsuccess().equals("true")) {
			
			owner.busTimingLayout.setVisibility(View.VISIBLE);
			// Old rows are removed first, so a repeated query rebuilds the list rather than
			// appending duplicates.
			owner.busTimingContainer.removeAllViews();			
			int startIndex = 0;
			for (QueryUserStationObj item : stations.getresult()) {
				
				owner.addBusTimingItem(item);
				// Only rows 0 and 1 load timing up front. This matches the window
				// NeighborStationClickListener reloads while row 0 is highlighted.
				if (startIndex<2) {

					owner.loadBusTiming(item);
				}
				startIndex++;
			}
			
			owner.showDeleteExplain();
			owner.busTimingScrollView.setCurrentHighlightItem(0);
		}
		else {
			
			owner.busTimingLayout.setVisibility(View.GONE);
		}
	}
	
	protected QueryUserStationsResult parseStations(String content, boolean isFailure) throws Throwable {
		
		return JsonUtil.fromJson(content, QueryUserStationsResult.class);
	}
}
