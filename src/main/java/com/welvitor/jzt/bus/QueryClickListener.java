/*
 * Click listener that, only when BusQuery_LiveBus has a current line, shows loading and posts an
 * immediate message with code 2 to the activity's handler.
 */
package com.welvitor.jzt.bus;

import android.view.View;

class QueryClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;

	QueryClickListener(final BusQuery_LiveBus liveBus) {		
		this.liveBus = liveBus;
	}

	@Override
	public void onClick(final View v) {
		if (liveBus.currentLine != null) {
			liveBus.showLoading();
			// Removing any queued message 2 first means a pending one is replaced by the immediate
			// one rather than doubled.
			liveBus.handler.removeMessages(2);
			liveBus.handler.sendEmptyMessage(2);
		} 
	}
}
