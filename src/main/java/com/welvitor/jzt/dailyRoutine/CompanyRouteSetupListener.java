/*
 * Dialog button listener that opens the map picker with the my-company title and the company road
 * type, so the picker works on the company address.
 */
package com.welvitor.jzt.dailyRoutine;

import android.content.DialogInterface;

import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;

/** The prompt's OK opens the map picker for this address. */
class CompanyRouteSetupListener implements DialogInterface.OnClickListener {
	final DailyRoutineActivity activity;

	CompanyRouteSetupListener(DailyRoutineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DailyRoutineActivity.launchMapPicker(activity, activity.getString(R.string.my_company), AppConfig.companyRoadType);
	}
}
