/* Stand-in for the share and sign-in SDK (a service that is not rebuilt): only the members the app calls. */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** One configuration for the whole SDK, as every service and addToSocialSDK() reach it. */
public class SocializeConfig {
	public static final SocializeConfig SDK = new SocializeConfig();
	public final Map<SHARE_MEDIA, UMSsoHandler> handlers = new HashMap<SHARE_MEDIA, UMSsoHandler>();
	public final Set<SHARE_MEDIA> removedPlatforms = EnumSet.noneOf(SHARE_MEDIA.class);
	public boolean toastOpen;

	public void setSsoHandler(UMSsoHandler handler) {
		handlers.put(handler.platform, handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		for (UMSsoHandler handler : handlers.values()) {
			if (handler.requestCode == requestCode) {
				return handler;
			}
		}
		return null;
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA platform : platforms) {
			removedPlatforms.add(platform);
		}
	}

	/**
	 * Only sets the flag; the SDK shows its status toasts after this call.
	 */
	public void openToast() {
		toastOpen = true;
	}
}
