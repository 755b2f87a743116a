/*
 * Handles the password-reset reply. The loading indicator is hidden on every outcome, success
 * returns to login, and the server's message is always shown.
 */
package com.welvitor.jzt.master;

import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.ServerResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

class ResetPasswordCallback extends BaseJsonHttpResponseHandler<Object> {
	
	final RecoverPasswordFragment owner;
	
	ResetPasswordCallback(RecoverPasswordFragment owner) {
		
		this.owner = owner;
	}

	@Override
	protected Object parseResponse(String content, boolean isFailure) throws Throwable {

		return parseServerResult(content, isFailure);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {

		owner.loadingListener.hideLoading();
		// Failure leaves the user on the new-password stage with a fixed error message.
		DialogHelper.showMessage(owner.getActivity(), owner.getString(R.string.reset_password_failed));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object result) {
		
		owner.loadingListener.hideLoading();
		
		final ServerResultObj serverResult = (ServerResultObj)result;
		// The return to login happens only on success, but the toast below shows the server
		// message in both cases.
		if (serverResult.getsuccess())
			owner.listener.returnToLogIn();
		Toast.makeText(owner.getActivity(), serverResult.getmessage(), Toast.LENGTH_LONG).show();
	}
	
	protected ServerResultObj parseServerResult(String content, boolean isFailure) throws Throwable {
		
		return JsonUtil.fromJson(content, ServerResultObj.class);
	}

}
