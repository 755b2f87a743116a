/*
 * Dialog button listener that opens the map picker with the my-home title and the home road type,
 * so the picker works on the home address.
 */
package com.welvitor.jzt.dailyRoutine;

import android.content.DialogInterface;

import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;

/** The prompt's OK opens the map picker for this address. */
class HomeRouteSetupListener implements DialogInterface.OnClickListener {
	final DailyRoutineActivity activity;

	HomeRouteSetupListener(DailyRoutineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DailyRoutineActivity.launchMapPicker(activity, activity.getString(R.string.my_home), AppConfig.homeRoadType);
	}
}
