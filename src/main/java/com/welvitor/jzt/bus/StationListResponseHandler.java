/*
 * Response handler for a station search. It parses the reply as an array of BusStationListInfo. On
 * success it copies the array into the fragment's stations list and refreshes the result view; on
 * failure it shows a no-network message. In both cases the host's loading indicator ends first.
 */
package com.welvitor.jzt.bus;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.BusStationListInfo;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

import java.util.Arrays;

/** Shows the stations found for keyword, unless the input has changed since. */
class StationListResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusLineFragment fragment;
	private final String keyword;

	StationListResponseHandler(final BusLineFragment fragment, final boolean fromHistory, final String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	protected Object parseResponse(String rawResponse, boolean isFailure) throws Throwable {
		return JsonUtil.fromJson(rawResponse, BusStationListInfo[].class);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object response) {
		fragment.host.hideLoading();
		// A detached fragment has no activity, so nothing is touched. A reply for keyword "ba"
		// that arrives after the input already reads "bus" is dropped.
		if (fragment.getActivity() != null && keyword.equals(fragment.searchInput.getEditTextString())) {
			fragment.stations.clear();
			// The stations list is refilled in place, because refresh only tells the current
			// adapter to redraw and never gives it a new list.
			fragment.stations.addAll(Arrays.asList((BusStationListInfo[]) response));
			fragment.stationListView.refresh();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		fragment.host.hideLoading();
		// A failure that arrives after the fragment has left its activity shows no dialog.
		if (fragment.getActivity() != null) {
			DialogHelper.showMessage(fragment.getActivity(), fragment.getString(R.string.no_network_message2));
		}
	}
}
