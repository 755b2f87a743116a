/*
 * Share listener that finishes the given Activity as soon as a post starts and ignores the
 * outcome; directShareToSina uses it.
 */
package com.welvitor.jzt.util;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareStartListener implements SocializeListeners.SnsPostListener {

	private final Activity activity;
	ShareStartListener(Activity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onStart() {
		// With a null activity, the start event does nothing.
		if(activity!=null)
			activity.finish();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		
	}

}
