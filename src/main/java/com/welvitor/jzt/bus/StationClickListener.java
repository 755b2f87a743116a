/*
 * Click listener bound to one row that passes its fixed station index to
 * BusQuery_LiveBus.onStationClicked when clicked.
 */
package com.welvitor.jzt.bus;

import android.view.View;

class StationClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;
	private final int stationIndex;
	
	StationClickListener(final BusQuery_LiveBus liveBus, final int stationIndex) {
		this.liveBus = liveBus;
		this.stationIndex = stationIndex;
	}
	@Override
	public void onClick(final View v) {
		liveBus.onStationClicked(stationIndex);		
	}
}
