/*
 * Click listener that starts a search on the BusQuery_LiveBus activity by calling startSearch().
 */
package com.welvitor.jzt.bus;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;

	SearchClickListener(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	public void onClick(final View v) {
		liveBus.startSearch();
	}
}
