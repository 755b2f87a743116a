/*
 * Parses the raw body with JsonUtil into the class given at construction. On success, it closes
 * the activity's progress display and hands the parsed object to the subclass's handle. On
 * failure, it also closes the progress and shows the no-network text as a long toast, and handle
 * is not called. The activity is held for as long as the callback lives.
 */
package com.welvitor.jzt.util.http;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.BaseActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

/**
 * An answer, read as resultType, to a request of a screen that shows progress meanwhile. Either
 * way the progress ends; a request that fails shows the no-network message.
 */
public abstract class ProgressCallback<A extends BaseActivity> extends BaseJsonHttpResponseHandler<Object> {
	protected final A activity;
	private final Class<?> resultType;

	protected ProgressCallback(A activity, Class<?> resultType) {
		this.activity = activity;
		this.resultType = resultType;
	}

	protected abstract void handle(Object result);

	@Override
	protected Object parseResponse(String rawResponse, boolean isFailure) throws Throwable {
		// This runs for both success and failure bodies, because isFailure is ignored.
		return JsonUtil.fromJson(rawResponse, resultType);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object response) {
		// The progress closes before handle runs, so it closes even if handle throws.
		activity.dismissProgress();
		handle(response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		activity.dismissProgress();
		DialogHelper.showMessage(activity, activity.getString(R.string.no_network_message2));
	}
}
