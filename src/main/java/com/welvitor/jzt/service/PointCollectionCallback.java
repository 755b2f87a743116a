/*
 * Handles the answer to collecting a point. The server's message is always shown, and only a
 * failure flagged as a timeout also opens LoginActivity.
 */
package com.welvitor.jzt.service;

import android.content.Intent;

import com.welvitor.jzt.master.LoginActivity;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

/** Shows the server's answer to collecting a point; an expired session opens the log-in screen. */
class PointCollectionCallback extends ProgressCallback<ServiceActivity> {

	PointCollectionCallback(ServiceActivity activity) {
		super(activity, ServerResultObj.class);
	}

	@Override
	protected void handle(Object response) {
		ServerResultObj result = (ServerResultObj) response;
		DialogHelper.showMessage(activity, result.getmessage());
		// A failure without the timeout flag only shows the message.
		if (!result.getsuccess() && result.gettimeout()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
	}
}
