/*
 * Click listener that asks the BusQuery_LiveBus activity to reload by calling its reload().
 */
package com.welvitor.jzt.bus;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;

	RefreshClickListener(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	public void onClick(final View v){
		liveBus.reload();
	}
}
