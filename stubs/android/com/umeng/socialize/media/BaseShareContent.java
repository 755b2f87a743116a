/* Stand-in for the share and sign-in SDK (a service that is not rebuilt): only the members the app calls. */
package com.umeng.socialize.media;

public abstract class BaseShareContent extends UMediaObject {
	public String shareContent, title, targetUrl;
	public UMImage shareImage;

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareImage(UMImage shareImage) {
		this.shareImage = shareImage;
	}
}
