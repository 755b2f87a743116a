/*
 * Exercises ShareManager and SsoLoginHelper inside a real MainActivity and reads back what they
 * leave on the socialize stubs: per-platform share contents, removed panel platforms, SSO handlers
 * and the toast of each post. The first test is one ordered sequence; the weixin and qzone
 * contents are fetched once and rechecked after later calls, so those calls update the same
 * objects, and each step builds on the images and text earlier steps left.
 */
package com.welvitor.jzt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.welvitor.jzt.MainActivity;
import com.welvitor.jzt.R;
import com.welvitor.jzt.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.EnumSet;

public class ShareTest extends TestSupport {

	@Test
	public void shareManagerSharesThroughTheSocialService() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShareManager manager = ShareManager.getInstance();
		manager.init(activity);
		UMSocialService service = manager.getSocialService();

		manager.postShare("sina");
		assertEquals("分享失败[-101] 没有授权", ShadowToast.getTextOfLatestToast());

		Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// Weixin uses c1 as its title and holds the very bitmap passed in.
		manager.shareWithImage("c1", image);
		WeiXinShareContent weixin = (WeiXinShareContent) service.shareMedia.get(WeiXinShareContent.class);
		assertEquals("c1", weixin.title);
		assertSame(image, weixin.shareImage.bitmap);
		assertSame(activity, service.sharePanelActivity);
		assertTrue(service.getConfig().removedPlatforms.containsAll(EnumSet.of(SHARE_MEDIA.QQ,
				SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA)));

		// Weixin takes the second argument, t2, as title while qzone takes the first, c2; with a
		// null image qzone keeps the c1 bitmap.
		manager.shareWithTitleAndUrl("c2", "t2", null, "http://example.org/a");
		QZoneShareContent qzone = (QZoneShareContent) service.shareMedia.get(QZoneShareContent.class);
		assertEquals("t2", weixin.title);
		assertEquals("c2", qzone.title);
		assertEquals("http://example.org/a", qzone.targetUrl);
		assertSame(image, qzone.shareImage.bitmap);

		manager.shareWithDefaultImage("c3");
		// The launcher resource replaces the earlier bitmap on the weixin content.
		assertEquals(R.drawable.ic_launcher, weixin.shareImage.resourceId);

		manager.shareWithResourceImage("c4", R.drawable.ic_launcher);
		assertEquals("c4", service.shareContent);
		String[] types = { "tenxun", "sina", "other" };
		SHARE_MEDIA[] platforms = { SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE };
		// Types map to platforms by index (tenxun to TENCENT, sina to SINA, other to QZONE):
		// removing one handler fails only its post with -101, and restoring it keeps the rounds
		// independent.
		for (int i = 0; i < 3; i++) {
			UMSsoHandler removed = service.getConfig().handlers.remove(platforms[i]);
			for (int j = 0; j < 3; j++) {
				manager.postShare(types[j]);
				assertEquals(i == j ? "分享失败[-101] 没有授权" : "分享成功.", ShadowToast.getTextOfLatestToast());
			}
			service.getConfig().setSsoHandler(removed);
		}

		manager.shareQZoneWithResourceImage("c5", R.drawable.ic_launcher);
		assertEquals("c5", qzone.shareContent);
		assertEquals(R.drawable.ic_launcher, qzone.shareImage.resourceId);

		SinaSsoHandler sina = (SinaSsoHandler) service.getConfig().handlers.get(SHARE_MEDIA.SINA);
		Intent data = new Intent();
		// Routed by requestCode: the sina handler receives the very Intent passed in.
		manager.onActivityResult(sina.requestCode, Activity.RESULT_OK, data);
		assertSame(data, sina.resultData);

		manager.directShareToSina(activity);
		// Shares the shared_content string and finishes the given activity.
		assertEquals(activity.getString(R.string.shared_content), service.shareContent);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ssoLoginRegistersSinaTencentAndQq() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SocializeConfig config = SsoLoginHelper.getInstance().getSocialService().getConfig();
		config.handlers.clear();
		// Clearing the handlers first proves configureSso itself registers all three; the QQ
		// handler keeps the given activity.
		SsoLoginHelper.getInstance().configureSso(activity);
		assertTrue(config.handlers.get(SHARE_MEDIA.SINA) instanceof SinaSsoHandler);
		assertTrue(config.handlers.get(SHARE_MEDIA.TENCENT) instanceof TencentWBSsoHandler);
		assertSame(activity, ((UMQQSsoHandler) config.handlers.get(SHARE_MEDIA.QQ)).activity);
	}
}
