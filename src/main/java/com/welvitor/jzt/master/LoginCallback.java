/*
 * Handles the log-in answer. On success it stores the user's id, name, phone and token in
 * AppConfig, then finishes the LoginActivity it was made for. Otherwise it shows the server's
 * message and leaves the form open.
 */
package com.welvitor.jzt.master;

import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.LoginResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

/** Signed in, the user goes into AppConfig and the log-in screen closes; otherwise the server's message shows. */
class LoginCallback extends ProgressCallback<LoginActivity> {

	LoginCallback(LoginActivity owner) {
		super(owner, LoginResultObj.class);
	}

	@Override
	protected void handle(Object response) {
		LoginResultObj result = (LoginResultObj) response;
		// A failed log-in only shows the message, so the user can correct the fields and try
		// again.
		if (result.getsuccess()) {
			AppConfig.setUserId(result.getuserId());
			AppConfig.setUserName(result.getuserName());
			AppConfig.setUserPhone(result.getphone());
			AppConfig.setUserToken(result.gettoken());
			activity.finish();
		} else {
			DialogHelper.showMessage(activity, result.getmessage());
		}
	}
}
