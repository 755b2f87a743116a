package com.welvitor.jzt.dailyRoutine;

import com.a.a.a.k;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

/** A daily routine request's answer, read as resultType; a failure dismisses progress and shows a message. */
abstract class RoutineCallback extends k {
	final DailyRoutineActivity activity;
	private final Class<?> resultType;

	RoutineCallback(DailyRoutineActivity activity, Class<?> resultType) {
		this.activity = activity;
		this.resultType = resultType;
	}

	abstract void handle(Object result);

	@Override
	protected Object a(String rawResponse, boolean isFailure) throws Throwable {
		return JsonUtil.fromJson(rawResponse, resultType);
	}

	@Override
	public void a(int statusCode, Header[] headers, String rawResponse, Object response) {
		activity.dismissProgress();
		handle(response);
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		activity.dismissProgress();
		DialogHelper.showMessage(activity, activity.getString(R.string.no_network_message2));
	}
}
