/*
 * Turns a reply listing upcoming-bus durations for one station into two display texts on that
 * RealTimeBusStationsInfo, one for the next bus and one for the bus after, then redraws
 * BusQuery_LiveBus's station adapter. The body is parsed into a RealTimeDuraInfoResult; failures
 * end loading and show the no-network dialog. Each text is built from resource strings, either a
 * no-data text or a minute count plus a stop count.
 */
package com.welvitor.jzt.bus;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;
import com.welvitor.jzt.util.http.resultobj.RealTimeDuraInfo;
import com.welvitor.jzt.util.http.resultobj.RealTimeDuraInfoResult;
import com.welvitor.jzt.util.view.DialogHelper;

import java.util.ArrayList;

import org.apache.http.Header;

class RealTimeDuraResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusQuery_LiveBus liveBus;
	/**
	 * The station whose next and next-next texts are rewritten; it is used directly, not looked up
	 * again in liveBus.stationList.
	 */
	private final RealTimeBusStationsInfo busStation;

	RealTimeDuraResponseHandler(final BusQuery_LiveBus liveBus, final RealTimeBusStationsInfo busStation){
		this.liveBus = liveBus;
		this.busStation = busStation;
	}

	@Override
	protected Object parseResponse(final String response, final boolean isFailure) throws Throwable {
		return parseDuraResult(response, isFailure);
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final String responseBody, final Object result) {
		updateArrivalTimes(statusCode, headers, responseBody, (RealTimeDuraInfoResult) result);
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable t,
	        final String responseBody, final Object errorObj) {
		showError(statusCode, headers, t, responseBody, (RealTimeDuraInfoResult) errorObj);
	}

	protected RealTimeDuraInfoResult parseDuraResult(final String response, final boolean isFailure)
	        throws Throwable {
		return JsonUtil.fromJson(response, RealTimeDuraInfoResult.class);
	}

	/**
	 * Ends the loading and shows the generic no-network dialog whatever the status code or error.
	 */
	public void showError(final int statusCode, final Header[] headers, final Throwable t,
	        final String responseBody, final RealTimeDuraInfoResult errorObj) {
		liveBus.hideLoading();
		// No dialog is raised on a destroyed activity, though loading has already been hidden.
		if (liveBus.destroyed) {
			return;
		}
		DialogHelper.show(liveBus, liveBus.getString(
		        R.string.no_network_message2));
	}

	public void updateArrivalTimes(final int statusCode, final Header[] headers, final String responseBody,
	        final RealTimeDuraInfoResult result) {
		liveBus.hideLoading();
		// getDuras may return null or an empty list; both fall to the final else, which sets
		// no-data for both buses.
		final ArrayList<RealTimeDuraInfo> response = result.getDuras();
		if (response != null && !response.isEmpty()) {
			// With exactly one entry only the next bus is known, so the next-next text is always
			// set to no data below.
			if(response.size() == 1){
				final RealTimeDuraInfo nextBus = response.get(0);
				// A duration of -1 marks an entry with no bus data.
				if (nextBus.getDura() == -1) {
					String nextNextStation = liveBus.getString(R.string.next_bus) + ": " +
							liveBus.getString(R.string.no_bus_data);
					busStation.setNextStation(nextNextStation);
				}else{
					// The duration is divided by 60 for the minute count, and a remainder is
					// rounded up to 1 only when the quotient is 0. Example: 45 gives 0 then 1, 150
					// gives 2 (the 30 left over is dropped), and 0 stays 0.
					int minSum = nextBus.getDura() / 60;
					if(minSum == 0 && (nextBus.getDura() % 60 != 0)){
						minSum = 1;
					}
					// The text is the next-bus label, the prompt string, the minutes with the
					// minute unit, then the stop count from getStations() in parentheses.
					String nextNextStation = liveBus.getString(R.string.next_bus) + ": " +
							liveBus.getString(R.string.taxi_cost_prompt5) + " " + minSum+
							liveBus.getString(R.string.minute) + "(" + nextBus.getStations() + 
							liveBus.getString(R.string.stop) + ")";
					busStation.setNextStation(nextNextStation);
				}
				String nextNextStation = liveBus.getString(R.string.next_next_bus) + ": " +
						liveBus.getString(R.string.no_bus_data);
				busStation.setNnextStation(nextNextStation);
			}else{
				// With two or more entries only the first two are used; any later ones are
				// ignored.
				final RealTimeDuraInfo nextBus = response.get(0);
				final RealTimeDuraInfo nextNextBus = response.get(1);
				
				if (nextBus.getDura() == -1) {
					String nextStation = liveBus.getString(R.string.next_bus) + ": " +
							liveBus.getString(R.string.no_bus_data);
					busStation.setNextStation(nextStation);
				} else {
					// Same minute rule as the single-entry branch: 45 gives 1, 150 gives 2.
					int minSum = nextBus.getDura() / 60;
					if(minSum == 0 && (nextBus.getDura() % 60 != 0)){
						minSum = 1;
					}
					String nextStation = liveBus.getString(R.string.next_bus) + ": " +
							liveBus.getString(R.string.taxi_cost_prompt5) + " " + minSum+
							liveBus.getString(R.string.minute) + "(" + nextBus.getStations() + 
							liveBus.getString(R.string.stop)+ ")";
					busStation.setNextStation(nextStation);
				}

				// The second bus is handled on its own: -1 gives no data for it even when the
				// first bus has a time.
				if (nextNextBus.getDura() == -1) {
					String nextNextStation = liveBus.getString(R.string.next_next_bus) + ": " +
							liveBus.getString(R.string.no_bus_data);
					busStation.setNnextStation(nextNextStation);
				} else {
					int minSum = nextNextBus.getDura() / 60;
					if(minSum == 0 && (nextNextBus.getDura() % 60 != 0)){
						minSum = 1;
					}
					String nextNextStation = liveBus.getString(R.string.next_next_bus) + ": " +
							liveBus.getString(R.string.taxi_cost_prompt5) + " " + minSum+
							liveBus.getString(R.string.minute) + "(" + nextNextBus.getStations() + 
							liveBus.getString(R.string.stop)+ ")";
					busStation.setNnextStation(nextNextStation);
				}
			}
		} else {
			String nextNextStation = liveBus.getString(R.string.next_bus) + ": " +
					liveBus.getString(R.string.no_bus_data);
			busStation.setNextStation(nextNextStation);
			
			nextNextStation = liveBus.getString(R.string.next_next_bus) + ": " +
					liveBus.getString(R.string.no_bus_data);
			busStation.setNnextStation(nextNextStation);
		}
		// The adapter is redrawn from liveBus.stationList after every branch so the new texts
		// appear.
		liveBus.stationAdapter.setData(liveBus.stationList);
	}
}
