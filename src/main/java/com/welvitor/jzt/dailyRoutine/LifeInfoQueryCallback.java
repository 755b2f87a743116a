/*
 * Callback that hands the parsed DailyWorkResultInfo, with the road type it was made for, to
 * DailyRoutineActivity.deliverDailyWorkResult, so one class serves every road type.
 */
package com.welvitor.jzt.dailyRoutine;

import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.DailyWorkResultInfo;

class LifeInfoQueryCallback extends ProgressCallback<DailyRoutineActivity> {
	private final String roadType;

	LifeInfoQueryCallback(DailyRoutineActivity activity, String roadType) {
		super(activity, DailyWorkResultInfo.class);
		this.roadType = roadType;
	}

	@Override
	protected void handle(Object result) {
		DailyRoutineActivity.deliverDailyWorkResult(activity, (DailyWorkResultInfo) result, roadType);
	}
}
