/*
 * Click listener that calls reload() on the BusQuery_LiveBus activity, the same action as
 * RefreshClickListener.
 */
package com.welvitor.jzt.bus;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;

	ReloadClickListener(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	public void onClick(final View v) {
		liveBus.reload();
	}
}
