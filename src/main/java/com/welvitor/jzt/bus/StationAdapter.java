/*
 * List adapter for the live bus screen that draws one row per station from its own copy of the
 * list. Each row shows the name, a bus mark, the next and after-next stations, and a collect
 * control. A tap on the collect control goes to a StationClickListener built with the row's
 * position.
 */
package com.welvitor.jzt.bus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvitor.jzt.R;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusStationsInfo;

import java.util.ArrayList;
import java.util.List;

/** The live bus screen's station rows; the route's own station stands out. */
class StationAdapter extends BaseAdapter {
	private final BusQuery_LiveBus liveBus;
	private final int routeStrank;
	private final List<RealTimeBusStationsInfo> stations = new ArrayList<RealTimeBusStationsInfo>();

	StationAdapter(BusQuery_LiveBus liveBus, int routeStrank) {
		this.liveBus = liveBus;
		this.routeStrank = routeStrank;
	}

	/**
	 * Copies the given list, so later changes to the caller's list show only after setData is
	 * called again.
	 */
	void setData(List<RealTimeBusStationsInfo> stationList) {
		stations.clear();
		stations.addAll(stationList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every field below is set on each call, visibility and a fresh
		// click listener included, to clear what the row showed before.
		View row = convertView != null ? convertView
				: LayoutInflater.from(liveBus).inflate(R.layout.busquery_livebus_item, parent, false);
		RealTimeBusStationsInfo station = stations.get(position);
		row.setBackgroundColor(station.getStrank() == routeStrank ? 0xffbbdefb : 0xffffffff);
		((TextView) row.findViewById(R.id.livebus_item_name)).setText(station.getStationName());
		// INVISIBLE rather than GONE keeps the bus mark's space, so the names stay aligned whether
		// or not a bus is there.
		row.findViewById(R.id.livebus_item_bus).setVisibility(station.hasBus() ? View.VISIBLE : View.INVISIBLE);
		setText(row, R.id.livebus_item_next, station.getNextStation());
		setText(row, R.id.livebus_item_nnext, station.getNnextStation());
		TextView collect = (TextView) row.findViewById(R.id.livebus_item_collect);
		collect.setText(station.isCollect() ? R.string.collected : R.string.collect);
		collect.setOnClickListener(new StationClickListener(liveBus, position));
		return row;
	}

	private static void setText(View row, int id, String text) {
		TextView view = (TextView) row.findViewById(id);
		view.setText(text);
		// A null text hides the view with GONE so its space collapses. Any other text, even an
		// empty one, shows the view.
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}
}
