/*
 * Handles the reply to a code request for RecoverPasswordFragment. It stores the parsed result in
 * the fragment's validationCode, which the next-button check compares against the typed code. It
 * also hides the loading indicator and reports the outcome with a toast.
 */
package com.welvitor.jzt.master;

import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.ValidationCodeObj;

import org.apache.http.Header;

class ValidationCodeCallback extends BaseJsonHttpResponseHandler<Object> {
	
	final RecoverPasswordFragment owner;
	
	ValidationCodeCallback(RecoverPasswordFragment owner) {
		
		this.owner = owner;
	}

	@Override
	protected Object parseResponse(String content, boolean isFailure) throws Throwable {

		return parseValidationCode(content, isFailure);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		
		owner.loadingListener.hideLoading();
		// Clearing the stored code makes the next press report that no code was obtained, rather
		// than matching an old one.
		owner.validationCode = null;
		Toast.makeText(owner.getActivity(), R.string.code_failed, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawResponse, Object result) {
		
		owner.loadingListener.hideLoading();
		
		// The result is stored even when success is not "true", so a later comparison uses
		// whatever code that reply carried.
		owner.validationCode = (ValidationCodeObj)result;
		// success is a string field compared to "true". Any other value shows the server's message
		// instead.
		if (owner.validationCode.getsuccess().equals("true")) {
			
			Toast.makeText(owner.getActivity(), R.string.code_success, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(owner.getActivity(), owner.validationCode.getmessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	protected ValidationCodeObj parseValidationCode(String content, boolean isFailure) throws Throwable {
		
		return JsonUtil.fromJson(content, ValidationCodeObj.class);
	}

}
