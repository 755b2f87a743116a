/*
 * Click listener that closes the owning BusQuery_LiveBus activity by calling its finish().
 */
package com.welvitor.jzt.bus;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;

	BackClickListener(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	public void onClick(final View v) {
		liveBus.finish();
	}
}
