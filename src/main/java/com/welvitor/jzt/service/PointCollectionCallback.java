package com.welvitor.jzt.service;

import android.content.Intent;

import com.a.a.a.k;
import com.welvitor.jzt.R;
import com.welvitor.jzt.master.LoginActivity;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

/** Shows the server's answer to collecting a point; an expired session opens the log-in screen. */
class PointCollectionCallback extends k {
	final ServiceActivity activity;

	PointCollectionCallback(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object a(String rawResponse, boolean isFailure) throws Throwable {
		return JsonUtil.fromJson(rawResponse, ServerResultObj.class);
	}

	@Override
	public void a(int statusCode, Header[] headers, String rawResponse, Object response) {
		activity.dismissProgress();
		ServerResultObj result = (ServerResultObj) response;
		DialogHelper.showMessage(activity, result.getmessage());
		if (!result.getsuccess() && result.gettimeout()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		activity.dismissProgress();
		DialogHelper.showMessage(activity, activity.getString(R.string.no_network_message2));
	}
}
