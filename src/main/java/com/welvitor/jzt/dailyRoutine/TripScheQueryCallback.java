package com.welvitor.jzt.dailyRoutine;

import com.welvitor.jzt.util.http.resultobj.TripScheResultInfo;

class TripScheQueryCallback extends RoutineCallback {
	private final String roadType;

	TripScheQueryCallback(DailyRoutineActivity activity, String roadType) {
		super(activity, TripScheResultInfo.class);
		this.roadType = roadType;
	}

	@Override
	void handle(Object result) {
		DailyRoutineActivity.deliverTripScheResult(activity, (TripScheResultInfo) result, roadType);
	}
}
