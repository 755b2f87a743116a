/*
 * Dialog button listener that finishes the daily routine activity, so refusing the prompt leaves
 * that screen.
 */
package com.welvitor.jzt.dailyRoutine;

import android.content.DialogInterface;

class LoginPromptCancelListener implements DialogInterface.OnClickListener {
	final DailyRoutineActivity activity;

	LoginPromptCancelListener(DailyRoutineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
