/*
 * Opens live bus tracking for a tapped saved-station row, or leaves delete mode instead when
 * delete mode is showing. The row's tag supplies the station data. That data is turned into a
 * BusRoute and put in the static BusRouteHolder, and then the activity is started.
 */
package com.welvitor.jzt.master;

import android.content.Intent;
import android.view.View;

import com.welvitor.jzt.bus.BusQuery_LiveBus;
import com.welvitor.jzt.bus.model.BusRoute;
import com.welvitor.jzt.config.BusRouteHolder;
import com.welvitor.jzt.util.http.resultobj.QueryUserStationObj;

/**
 * 公交站点条目点击事件监听器
 */
class BusLineClickListener implements View.OnClickListener {

	final MasterFragment owner;

	BusLineClickListener(final MasterFragment owner) {

		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		
		// While delete mode is showing, a tap only leaves edit mode and clears the flag, so
		// navigation never happens from that state.
		if (owner.busTimingDeleteShown) {

			owner.setBusTimingEditMode(false);
			owner.busTimingDeleteShown = false;
		}
		else {
			
			final QueryUserStationObj station = (QueryUserStationObj) v.getTag();
			// Integer.parseInt throws NumberFormatException if strank or flag is null or not
			// numeric, and the tap then fails before any navigation.
			final BusRoute busRoute = 
					new BusRoute(station.getbusLineId(), station.getstationId(), station.getbusStaName(), station.getoriginStaName(),
									station.getteminalStaName(), "l2", Integer.parseInt(station.getstrank()), 0, 0, 
									Integer.parseInt(station.getflag()));
			busRoute.setBusLineName(station.getbusLineName());
			// The route is stored before the activity starts, because the Intent carries no extras
			// and the next screen has only the holder to read.
			BusRouteHolder.setBusRoute(busRoute);
			
			final Intent intent = new Intent(owner.getActivity(), BusQuery_LiveBus.class);
			owner.startActivity(intent);		
		}
	}
}
