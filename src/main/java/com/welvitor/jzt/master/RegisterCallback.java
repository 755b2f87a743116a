/*
 * Handles the registration answer. Every outcome first hides the fragment's loading state. On
 * success it logs the new user in at once through LoginActivity with the same user name and
 * password. Otherwise it shows the server's message, or a no-network notice when the request
 * failed.
 */
package com.welvitor.jzt.master;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

class RegisterCallback extends BaseJsonHttpResponseHandler<Object> {

	final RegisterFragment owner;
	final String userName;
	/**
	 * Handed to logIn unchanged, so it must already be encoded.
	 */
	final String password;

	RegisterCallback(RegisterFragment owner, String userName, String password) {
		this.owner = owner;
		this.userName = userName;
		this.password = password;
	}

	@Override
	protected Object parseResponse(String rawResponse, boolean isFailure) throws Throwable {
		// Both success and failure bodies pass through here. An empty or unreadable body makes
		// JsonUtil throw, which sends the answer down the failure path.
		return JsonUtil.fromJson(rawResponse, ServerResultObj.class);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		owner.loadingListener.hideLoading();
		DialogHelper.showMessage(owner.getActivity(), owner.getString(R.string.no_network_message2));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object response) {
		owner.loadingListener.hideLoading();
		ServerResultObj result = (ServerResultObj) response;
		// The cast holds only while the fragment is shown in LoginActivity.
		if (result.getsuccess()) {
			((LoginActivity) owner.getActivity()).logIn(userName, password);
		} else {
			DialogHelper.showMessage(owner.getActivity(), result.getmessage());
		}
	}
}
