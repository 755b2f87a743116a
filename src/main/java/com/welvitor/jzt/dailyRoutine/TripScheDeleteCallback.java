/*
 * Callback for removing a trip schedule. It shows the server's message and reloads the schedules
 * whether or not success was reported.
 */
package com.welvitor.jzt.dailyRoutine;

import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

/** A removed schedule: the schedules load again. */
class TripScheDeleteCallback extends ProgressCallback<DailyRoutineActivity> {

	TripScheDeleteCallback(DailyRoutineActivity activity) {
		super(activity, ServerResultObj.class);
	}

	@Override
	protected void handle(Object result) {
		DialogHelper.showMessage(activity, ((ServerResultObj) result).getmessage());
		activity.loadTripSchedules();
	}
}
