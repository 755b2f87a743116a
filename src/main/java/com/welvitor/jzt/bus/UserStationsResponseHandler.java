/*
 * Marks which stations of the current line the user has collected, using the reply to a
 * user-stations query. The body is parsed into a QueryUserStationsResult; on failure loading ends
 * and the no-network dialog is shown. On any reply every station in BusQuery_LiveBus.stationList
 * is first cleared, then matching ones are marked with their coltStaId, and the adapter is
 * redrawn.
 */
package com.welvitor.jzt.bus;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.QueryUserStationObj;
import com.welvitor.jzt.util.http.resultobj.QueryUserStationsResult;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

class UserStationsResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusQuery_LiveBus liveBus;

	UserStationsResponseHandler(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	protected Object parseResponse(final String response, final boolean isFailure) throws Throwable {
		return parseUserStations(response, isFailure);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response, Object result) {
		applyUserStations(statusCode, headers, response, (QueryUserStationsResult) result);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t, String response, Object errorObj) {
		showError(statusCode, headers, t, response, (QueryUserStationsResult) errorObj);
	}
	
	protected QueryUserStationsResult parseUserStations(final String response, final boolean isFailure)
	        throws Throwable {
		return JsonUtil.fromJson(response, QueryUserStationsResult.class);
	}
	
	public void showError(final int statusCode, final Header[] headers, final Throwable t,
			final String response, final QueryUserStationsResult errorObj) {
		liveBus.hideLoading();
		if (liveBus.destroyed) {
			return;
		}
		DialogHelper.show(liveBus, liveBus.getString(
        		R.string.no_network_message2));
	}

	public void applyUserStations(int statusCode, Header[] headers,
			String response, QueryUserStationsResult result) {
		liveBus.hideLoading();
		// A missing jsonVo or a false success takes the else branch, which clears every collect
		// flag, so no mark from an earlier reply survives.
		if(result.getjsonVo() != null && result.getjsonVo().getsuccess()){
		
			// Clearing first means stations the user no longer collects lose their mark before the
			// matches are applied.
			for(final RealTimeBusStationsInfo busStation : liveBus.stationList){
				busStation.setCollect(false);
			}
			// 表示收藏的站
			for(final QueryUserStationObj userStation : result.getbusLines()){
				// 表示所有的站
				for(final RealTimeBusStationsInfo busStation : liveBus.stationList){
					// Both sides are compared as strings, with the station's strank and the
					// current line's flag turned to text by + "". Example: strank 5 and flag 1
					// match a user station whose strank is "5" and flag is "1".
					if ((busStation.getStrank() + "").equals(userStation.getstrank())
							&& ((liveBus.currentLine.getFlag() + "").equals(userStation.getflag()))) {
						busStation.setCollect(true);
						busStation.setcoltStaId(userStation.getcoltStaId());
						// The break stops at the first matching station, so each user station
						// marks at most one station.
						break;
					}
				}
			}
			liveBus.stationAdapter.setData(liveBus.stationList);
		}else{
			for(final RealTimeBusStationsInfo busStation : liveBus.stationList){
				busStation.setCollect(false);
			}
			liveBus.stationAdapter.setData(liveBus.stationList);
		}
	}
}
