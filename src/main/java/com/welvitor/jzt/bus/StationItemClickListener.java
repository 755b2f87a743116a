/*
 * Turns a tapped search result into a history entry and a BusRoute. It stores the route in
 * BusRouteHolder and then starts the live bus screen, which reads the route from there.
 */
package com.welvitor.jzt.bus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvitor.jzt.bus.model.BusRoute;
import com.welvitor.jzt.bus.model.HistoryEntry;
import com.welvitor.jzt.config.BusRouteHolder;
import com.welvitor.jzt.util.http.resultobj.BusStationListInfo;

/** A found station goes into the history and opens the live bus screen for its line and direction. */
class StationItemClickListener implements AdapterView.OnItemClickListener {
	final BusLineFragment fragment;

	StationItemClickListener(final BusLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the fragment's stations list directly, so that list must be in the
		// same order as the rows shown.
		final BusStationListInfo station = fragment.stations.get(position);
		fragment.addToHistory(new HistoryEntry(station.getstationName()));
		// Bus count and distance start at zero, and the query type is fixed. The line name is set
		// separately because the constructor takes no line name.
		final BusRoute busRoute = new BusRoute(station.getbusLineId(), station.getstationId(), station.getstationName(),
				station.getoriginName(), station.getteminalName(), "l2", station.getstrank(), 0, 0, station.getflag());
		busRoute.setBusLineName(station.getbusLineName());
		BusRouteHolder.setBusRoute(busRoute);
		fragment.startActivity(new Intent(fragment.getActivity(), BusQuery_LiveBus.class));
	}
}
