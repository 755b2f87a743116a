package com.welvitor.jzt.master;

import com.a.a.a.k;
import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.LoginResultObj;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

class LoginCallback extends k {

	final LoginActivity owner;

	LoginCallback(LoginActivity owner) {
		this.owner = owner;
	}

	@Override
	protected Object a(String rawResponse, boolean isFailure) throws Throwable {
		return JsonUtil.fromJson(rawResponse, LoginResultObj.class);
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		owner.hideLoading();
		DialogHelper.showMessage(owner, owner.getString(R.string.no_network_message2));
	}

	@Override
	public void a(int statusCode, Header[] headers, String rawResponse, Object response) {
		owner.hideLoading();
		LoginResultObj result = (LoginResultObj) response;
		if (result.getsuccess()) {
			AppConfig.setUserId(result.getuserId());
			AppConfig.setUserName(result.getuserName());
			AppConfig.setUserPhone(result.getphone());
			AppConfig.setUserToken(result.gettoken());
			owner.finish();
		} else {
			DialogHelper.showMessage(owner, result.getmessage());
		}
	}
}
