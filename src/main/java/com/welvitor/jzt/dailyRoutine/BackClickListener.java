/*
 * Click listener that finishes the daily routine activity it was given, closing that screen.
 */
package com.welvitor.jzt.dailyRoutine;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final DailyRoutineActivity activity;

	BackClickListener(DailyRoutineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
