/* Stand-in for the share and sign-in SDK (a service that is not rebuilt): only the members the app calls. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashMap;
import java.util.Map;

/** Keeps what is set; posting answers 200 where the platform's handler was added and content is set, else -101. */
public class UMSocialService {
	public String shareContent;
	public UMImage shareImage;
	public final Map<Class<?>, UMediaObject> shareMedia = new HashMap<Class<?>, UMediaObject>();
	public Activity sharePanelActivity;

	public SocializeConfig getConfig() {
		return SocializeConfig.SDK;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	public void setShareMedia(UMediaObject media) {
		shareMedia.put(media.getClass(), media);
	}

	/**
	 * Only records the activity; the SDK shows its share panel.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		sharePanelActivity = activity;
	}

	public void directShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		postShare(context, platform, listener);
	}

	/**
	 * Both callbacks run at once, before this returns; the SDK calls onComplete when the share
	 * ends.
	 */
	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		listener.onStart();
		boolean ready = getConfig().handlers.containsKey(platform) && shareContent != null;
		listener.onComplete(platform, ready ? 200 : -101, new SocializeEntity());
	}
}
