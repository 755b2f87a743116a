/*
 * Dialog button listener that starts the login screen on top of the daily routine activity, which
 * stays open beneath it.
 */
package com.welvitor.jzt.dailyRoutine;

import android.content.DialogInterface;
import android.content.Intent;

import com.welvitor.jzt.master.LoginActivity;

class LoginPromptOkListener implements DialogInterface.OnClickListener {
	final DailyRoutineActivity activity;

	LoginPromptOkListener(DailyRoutineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
