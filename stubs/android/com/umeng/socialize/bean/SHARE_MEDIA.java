/* Stand-in for the share and sign-in SDK (a service that is not rebuilt): only the members the app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, RENREN, DOUBAN, EMAIL, SINA, TENCENT, QZONE, WEIXIN, WEIXIN_CIRCLE
}
