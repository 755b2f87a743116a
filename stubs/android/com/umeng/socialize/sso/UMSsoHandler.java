/* Stand-in for the share and sign-in SDK (a service that is not rebuilt): only the members the app calls. */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

/** A platform's sign-in handler: added to the SDK's configuration, it takes back the result of its request code. */
public abstract class UMSsoHandler {
	public SHARE_MEDIA platform;
	public final int requestCode;
	public int resultCode;
	public Intent resultData;

	protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
		this.platform = platform;
		this.requestCode = requestCode;
	}

	public void addToSocialSDK() {
		SocializeConfig.SDK.setSsoHandler(this);
	}

	/**
	 * Only stores the result; the SDK's handler completes the sign-in from it.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.resultData = data;
	}
}
