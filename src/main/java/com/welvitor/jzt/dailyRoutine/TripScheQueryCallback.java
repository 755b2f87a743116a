/*
 * Callback that passes the parsed TripScheResultInfo and its road type to
 * DailyRoutineActivity.deliverTripScheResult, so one class serves queries for every road type.
 */
package com.welvitor.jzt.dailyRoutine;

import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.TripScheResultInfo;

class TripScheQueryCallback extends ProgressCallback<DailyRoutineActivity> {
	private final String roadType;

	TripScheQueryCallback(DailyRoutineActivity activity, String roadType) {
		super(activity, TripScheResultInfo.class);
		this.roadType = roadType;
	}

	@Override
	protected void handle(Object result) {
		DailyRoutineActivity.deliverTripScheResult(activity, (TripScheResultInfo) result, roadType);
	}
}
