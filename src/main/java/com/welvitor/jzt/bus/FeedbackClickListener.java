/*
 * Click listener that opens FeedbackActivity, using the BusQuery_LiveBus activity as the Intent's
 * context.
 */
package com.welvitor.jzt.bus;

import android.content.Intent;
import android.view.View;

import com.welvitor.jzt.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
	final BusQuery_LiveBus liveBus;
	
	FeedbackClickListener(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	public void onClick(final View v) {
		liveBus.startActivity(new Intent(liveBus, FeedbackActivity.class));
	}
}
