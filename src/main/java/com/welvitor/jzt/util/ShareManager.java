/*
 * Wraps one social-sharing service from the Umeng SDK in a lazily created singleton and drives its
 * share panel and its direct posts. init must run first, with an Activity: it keeps that context,
 * registers the SSO handlers and creates three reusable content objects, one each for WeChat,
 * WeChat Moments and QZone. Each shareWith method refills those same objects and registers them
 * with the service. It then sets the fallback text and image, takes some platforms off the panel
 * and opens the panel on the stored Activity. postShare and directShareToSina send whatever
 * content was set last, and onActivityResult feeds SSO results back to the handler that is waiting
 * for them.
 */
package com.welvitor.jzt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.welvitor.jzt.R;

public class ShareManager {
	
private UMSocialService socialService = null;
	
	/**
	 * Set by getInstance on its first call; because the field is public, other code can also read
	 * it or overwrite it.
	 */
	public static ShareManager instance = null;
	/**
	 * These three objects are created in init and reused by every share call, so each call
	 * overwrites what an earlier call set; before init they are null and the share methods throw
	 * NullPointerException.
	 */
	WeiXinShareContent weixinContent=null;
	CircleShareContent circleContent=null;
	QZoneShareContent qzoneContent=null;
	/**
	 * Set by init and cast to Activity whenever the panel opens; ShareToastListener also reads it
	 * for its toasts.
	 */
	Context context = null;
	/**
	 * Target link for the WeChat, Moments and QZone entries in every method that takes no URL from
	 * the caller.
	 */
	private String appUrl="http://a.app.qq.com/o/simple.jsp?pkgname=com.welvitor.jzt&g_f=991653";
	private ShareManager()
	{
		if(socialService==null)
		{
			// Asks the factory for the service under this descriptor with the social request type;
			// SsoLoginHelper asks for its own service under a different descriptor.
			socialService = UMServiceFactory.getUMSocialService("com.umeng.share",RequestType.SOCIAL);
		}
	}
	
	public static ShareManager getInstance()
	{
		if(instance==null)
		{
			instance = new ShareManager();
		}
		return instance;
	}
	
	/**
	 * The context must be an Activity, since the QQ and QZone handlers cast it. Calling init again
	 * registers the handlers again and replaces the content objects with empty ones.
	 */
	public void init(Context context) {
		if (socialService != null) {
			this.context=context;
			socialService.getConfig().setSsoHandler(new SinaSsoHandler());//添加新浪sso
			
			/**
	    	 * 添加QZone平台
	    	 * QZone需要的是appid和appkey
	    	 */
	    	String qzoneAppId="YOUR_QQ_APP_ID";
	    	String qzoneAppKey="YOUR_QQ_APP_KEY";
	    	QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler((Activity) context, qzoneAppId, qzoneAppKey);
	    	qZoneSsoHandler.addToSocialSDK();
	    	
	    	/**
	    	 * 添加QQ平台
	    	 */
	    	String appId="YOUR_QQ_APP_ID";
	    	String appKey="YOUR_QQ_APP_KEY";
	    	UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context, appId, appKey);
	    	qqSsoHandler.addToSocialSDK();
	    	
	    	qzoneContent=new QZoneShareContent();
	    	
	    	//添加腾讯微博
	    	socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());
			
			 //添加微信平台
			        // 这里需要替换成在微信开放平台注册应用的AppID
			        String weixinAppId = "YOUR_WEIXIN_APP_ID";
			        String weixinSecret="YOUR_WEIXIN_APP_SECRET";
			        // Two WeChat handlers use the same id and secret; the second is switched to
			        // circle mode, which adds the Moments target.
			        UMWXHandler wxHandler = new UMWXHandler(context, weixinAppId,weixinSecret);
			        wxHandler.addToSocialSDK();
			        // 支持微信朋友圈
			        UMWXHandler wxCircleHandler = new UMWXHandler(context, weixinAppId,weixinSecret);
			        wxCircleHandler.setToCircle(true);
			        wxCircleHandler.addToSocialSDK();
			        weixinContent=new WeiXinShareContent();
			        circleContent=new CircleShareContent();
			
			 // Turns on the SDK's own toasts for share events.
			 socialService.getConfig()
				.openToast();
		}
	}
	
	public UMSocialService getSocialService(){
		 return socialService;
	 }
	
	/**
	 * Gives WeChat, Moments and QZone the same text, title and app link. The image is optional:
	 * when it is null, the reused objects keep any image set by an earlier call. The text and
	 * image set on the service itself are the default for the other platforms on the panel.
	 */
	public void shareWithImage(String content,Bitmap image){
		
		weixinContent.setShareContent(content);
		weixinContent.setTitle(content);
		weixinContent.setTargetUrl(appUrl);
		if(image!=null)
			weixinContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(weixinContent);
		
		//添加微信朋友圈
		circleContent.setShareContent(content);
		circleContent.setTitle(content);
		circleContent.setTargetUrl(appUrl);
		if(image!=null)
			circleContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(circleContent);
		
		
		//添加qzone
		
		qzoneContent.setShareContent(content);
		qzoneContent.setTargetUrl(appUrl);
		qzoneContent.setTitle(content);
		if(image!=null)
			qzoneContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(qzoneContent);
		
		socialService.setShareContent(content);
		if(image!=null)
			socialService.setShareImage(new UMImage(context,image));
		
		// Runs on every share call and takes QQ, Renren, Douban, email and Sina off the panel.
		socialService.getConfig().removePlatform(SHARE_MEDIA.QQ,SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.EMAIL,SHARE_MEDIA.SINA);
		
		socialService.openShare((Activity)context, false);
	}
	
	/**
	 * Works like shareWithImage, but WeChat and Moments take the caller's title and link; QZone
	 * takes the link, while its title is set from content.
	 */
	public void shareWithTitleAndUrl(String content,String title,Bitmap image,String url){
		
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(url);
		if(image!=null)
			weixinContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(weixinContent);
		
		//添加微信朋友圈
		circleContent.setShareContent(content);
		circleContent.setTitle(title);
		circleContent.setTargetUrl(url);
		if(image!=null)
			circleContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(circleContent);
		
		
		//添加qzone
		
		qzoneContent.setShareContent(content);
		qzoneContent.setTargetUrl(url);
		qzoneContent.setTitle(content);
		if(image!=null)
			qzoneContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(qzoneContent);
		
		socialService.setShareContent(content);
		if(image!=null)
			socialService.setShareImage(new UMImage(context,image));
		
		socialService.getConfig().removePlatform(SHARE_MEDIA.QQ,SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.EMAIL,SHARE_MEDIA.SINA);
		
		socialService.openShare((Activity)context, false);
	}
	
	/**
	 * Same flow, but the launcher icon is always the image, so no image from an earlier call
	 * carries over.
	 */
	public void shareWithDefaultImage(String content){
		
		weixinContent.setShareContent(content);
		weixinContent.setTitle(content);
		weixinContent.setTargetUrl(appUrl);
		weixinContent.setShareImage(new UMImage(context,R.drawable.ic_launcher));
		socialService.setShareMedia(weixinContent);
		
		//添加微信朋友圈
		circleContent.setShareContent(content);
		circleContent.setTitle(content);
		circleContent.setTargetUrl(appUrl);
		circleContent.setShareImage(new UMImage(context,R.drawable.ic_launcher));
		socialService.setShareMedia(circleContent);
		
		
		//添加qzone
		
		qzoneContent.setShareContent(content);
		qzoneContent.setTargetUrl(appUrl);
		qzoneContent.setTitle(content);
		qzoneContent.setShareImage(new UMImage(context,R.drawable.ic_launcher));
		socialService.setShareMedia(qzoneContent);
		
		
		socialService.setShareContent(content);
		socialService.setShareImage(new UMImage(context,R.drawable.ic_launcher));
		
		socialService.getConfig().removePlatform(SHARE_MEDIA.QQ,SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.EMAIL,SHARE_MEDIA.SINA);
		
		socialService.openShare((Activity)context, false);
	}
	
	/**
	 * Posts to Sina without opening the panel. It uses the shared_content string resource and the
	 * launcher icon, both through the stored context. The activity argument only goes to
	 * ShareStartListener, which finishes it once the post starts.
	 */
	public void directShareToSina(final Activity activity){
		
		socialService.setShareContent(context.getString(R.string.shared_content));
		//设置分享图片
    	socialService.setShareMedia(new UMImage(context, R.drawable.ic_launcher));		
		socialService.directShare(context, SHARE_MEDIA.SINA,new ShareStartListener(activity));
		
		
	}
	
	/**
	 * Only sets the default text and a drawable resource image on the service. It opens nothing,
	 * so the content goes out with a later postShare or panel call.
	 */
	public void shareWithResourceImage(String content,int image){
		
		//设置分享内容
		socialService.setShareContent(content);
		
		//设置分享图片
		
		socialService.setShareMedia(new UMImage(context, image));
	}
	
	/**
	 * Refills the QZone content with the text, title, app link and a resource image, and registers
	 * it without sending anything; follow it with postShare to post to QZone.
	 */
	public void shareQZoneWithResourceImage(String content,int image){
		qzoneContent.setShareContent(content);
		qzoneContent.setTargetUrl(appUrl);
		qzoneContent.setTitle(content);
		qzoneContent.setShareImage(new UMImage(context,image));
		socialService.setShareMedia(qzoneContent);
		
	}
	
	/**
	 * Maps "tenxun" to TENCENT, "sina" to SINA and any other string to QZONE, so "qq" posts to
	 * QZone; a null type throws NullPointerException. It posts the content set last and reports
	 * the outcome through ShareToastListener.
	 */
	public void postShare(String type){
		SHARE_MEDIA shareMedia=null;
		if(type.equals("tenxun"))
			shareMedia=SHARE_MEDIA.TENCENT;
		else if(type.equals("sina"))
			shareMedia=SHARE_MEDIA.SINA;
		else
			shareMedia=SHARE_MEDIA.QZONE;
		socialService.postShare(context, shareMedia,
				new ShareToastListener(this));
	}
	/**
	 * Call this from the host Activity's onActivityResult so that SSO logins started by the
	 * handlers can finish; a request code with no registered handler is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if (socialService != null) {
			UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode) ;
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
		
	}
}
