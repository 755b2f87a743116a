/*
 * Live bus screen for the route held in BusRouteHolder. It loads the route's line and lists its
 * stations. It asks for arrival times at the route's own station and for the user's saved
 * stations, and it polls bus positions through a main-thread handler. The response handlers and
 * listeners built here receive this activity; its package-private methods, such as showBusLine,
 * showBusInfo, restartTimer and onStationClicked, are there for them to call. Message 2 is the
 * only poll message, and it is removed on destroy.
 */
package com.welvitor.jzt.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.MainActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.bus.model.BusRoute;
import com.welvitor.jzt.config.BusRouteHolder;
import com.welvitor.jzt.master.LoginActivity;
import com.welvitor.jzt.util.http.ApiClient;
import com.welvitor.jzt.util.http.requestobj.BusLineParameters;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusInfoResult;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusLineListResult;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;

import java.util.ArrayList;

/** The live bus screen: the stations of the route's line in its direction, buses and arrival times. */
public class BusQuery_LiveBus extends BaseActivity implements AdapterView.OnItemClickListener {
	/** How often the buses' positions are asked for again. */
	static final long BUS_INFO_INTERVAL = 30000;

	/**
	 * Set only in onDestroy, just before the pending poll message is removed.
	 */
	boolean destroyed;
	/**
	 * Bound to the main looper, so the position request it sends always starts on the UI thread,
	 * whatever thread queued the message.
	 */
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only message 2 is handled. It sends one position request with no strank and no
			// collect id.
			if (msg.what == 2) {
				request("api/bus/position.json", null, null, new BusInfoResponseHandler(BusQuery_LiveBus.this));
			}
		}
	};
	RealTimeBusLineListResult.BusLine currentLine;
	StationAdapter stationAdapter;
	final ArrayList<RealTimeBusStationsInfo> stationList = new ArrayList<RealTimeBusStationsInfo>();
	private BusRoute route;
	private ListView stationListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.busquery_livebus);
		// The route is read at once and used for the title, so BusRouteHolder must hold a route
		// before this activity starts.
		route = BusRouteHolder.getBusRoute();
		((TextView) findViewById(R.id.app_title_textview)).setText(route.getbusLineName());
		findViewById(R.id.app_left_textview).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.livebus_feedback).setOnClickListener(new FeedbackClickListener(this));
		findViewById(R.id.livebus_query).setOnClickListener(new QueryClickListener(this));
		findViewById(R.id.livebus_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.livebus_reload).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.livebus_search).setOnClickListener(new SearchClickListener(this));
		// The adapter gets the route's strank so it can pick out the route's own station row.
		stationAdapter = new StationAdapter(this, route.getstrank());
		stationListView = (ListView) findViewById(R.id.livebus_stations);
		stationListView.setAdapter(stationAdapter);
		stationListView.setOnItemClickListener(this);
		// The first load starts only after the list view and its adapter exist, since the loaded
		// line fills them.
		reload();
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		// Removing the pending message 2 stops a delayed poll from firing after the screen is
		// gone.
		handler.removeMessages(2);
		super.onDestroy();
	}

	/**
	 * Every request carries the route's line id and the route's flag as a string. It also carries
	 * the endpoint path and the optional strank and collect id, which are null where they are not
	 * used.
	 */
	private void request(String interfaceAddress, String strank, String coltStaId, BaseJsonHttpResponseHandler<Object> handler) {
		ApiClient.request(this, new BusLineParameters(interfaceAddress, route.getbusLineId(),
				String.valueOf(route.getflag()), strank, coltStaId), handler);
	}

	/**
	 * Starts over from the line request, with the loading indicator shown first.
	 */
	void reload() {
		showLoading();
		request("api/bus/line.json", null, null, new LineListResponseHandler(this));
	}

	void showBusLine(RealTimeBusLineListResult.BusLine busLine, String originName, String teminalName) {
		// stationList stays the same list object and is refilled in place. The adapter keeps its
		// own copy, taken through setData.
		currentLine = busLine;
		stationList.clear();
		stationList.addAll(busLine.getStations());
		((TextView) findViewById(R.id.livebus_direction)).setText(originName + " → " + teminalName);
		stationAdapter.setData(stationList);
		// Every station whose strank equals the route's is selected and asked for arrival times.
		// With route strank 5 and one station of rank 5, one dura request is sent; if no station
		// matches, none is sent.
		for (int index = 0; index < stationList.size(); index++) {
			if (stationList.get(index).getStrank() == route.getstrank()) {
				stationListView.setSelection(index);
				requestArrivalTimes(index);
			}
		}
		// Saved stations are fetched, then polling starts at once. Any pending message 2 is
		// removed first, so only one chain of polls runs at a time.
		request("api/collect/station/list.json", null, null, new UserStationsResponseHandler(this));
		handler.removeMessages(2);
		handler.sendEmptyMessage(2);
	}

	void showBusInfo(RealTimeBusInfoResult result) {
		for (RealTimeBusStationsInfo station : stationList) {
			// A station has a bus when the result's buses contain its strank. For example, buses 3
			// and 7 mark the stations ranked 3 and 7 and clear the mark on all the others.
			station.setHasBus(result.getbuses().contains(station.getStrank()));
		}
		stationAdapter.setData(stationList);
	}

	/**
	 * Removing first keeps a single pending poll, so two calls in a row still give just one
	 * position request, BUS_INFO_INTERVAL later.
	 */
	void restartTimer() {
		handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(2, BUS_INFO_INTERVAL);
	}

	private void requestArrivalTimes(int index) {
		RealTimeBusStationsInfo station = stationList.get(index);
		showLoading();
		// The station object itself goes to the handler along with the request, which carries its
		// strank as a string.
		request("api/bus/dura.json", String.valueOf(station.getStrank()), null, new RealTimeDuraResponseHandler(this, station));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes stationList, which holds the same stations in the same order as the
		// adapter's copy after setData.
		requestArrivalTimes(position);
	}

	void onStationClicked(int stationIndex) {
		RealTimeBusStationsInfo station = stationList.get(stationIndex);
		showLoading();
		// A saved station is removed by its collect id; an unsaved one is saved by its strank. In
		// both cases the row index goes to the handler.
		if (station.isCollect()) {
			request("api/collect/station/del.json", null, station.getcoltStaId(), new DeleteResponseHandler(this, stationIndex));
		} else {
			request("api/collect/station.json", String.valueOf(station.getStrank()), null, new CollectResponseHandler(this, stationIndex));
		}
	}

	void onLoginExpired() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	void startSearch() {
		// CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward and hands it
		// the tab through onNewIntent. finish then closes this screen.
		startActivity(new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_TAB, MainActivity.TAB_BUS_LINE)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
