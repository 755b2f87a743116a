/*
 * Holds a lazily created singleton login service, separate from ShareManager's sharing service,
 * and registers the Sina, Tencent Weibo and QQ SSO handlers on it. Call configureSso with an
 * Activity before using the service that getSocialService returns.
 */
package com.welvitor.jzt.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;

public class SsoLoginHelper {
	
	private UMSocialService socialService = null;
	
	public static SsoLoginHelper instance = null;
	
	private SsoLoginHelper()
	{
		if(socialService==null)
		{
			socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
		}
	}
	
	public static SsoLoginHelper getInstance()
	{
		if(instance==null)
		{
			instance = new SsoLoginHelper();
		}
		return instance;
	}
	
	/**
	 * The context must be an Activity because the QQ handler casts it. The context is not stored,
	 * and each call builds new handlers.
	 */
	public void configureSso(Context context){
		
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		
		socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());
		
		String appId="YOUR_QQ_APP_ID";
		String appKey="YOUR_QQ_APP_KEY";
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity)context, appId, appKey);
		qqSsoHandler.addToSocialSDK();
		
	}
	
	public UMSocialService getSocialService(){
		 return socialService;
	 }

	
}
