/*
 * Share listener used by postShare that shows one toast when a post starts and another when it
 * finishes, using the context of the ShareManager it holds.
 */
package com.welvitor.jzt.util;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareToastListener implements SocializeListeners.SnsPostListener {

	final ShareManager shareManager;

	ShareToastListener(ShareManager shareManager){
		this.shareManager=shareManager;
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {
		// Only 200 counts as success; any other code is shown in brackets, so -101 shows the extra
		// text and 500 shows just "分享失败[500] ".
		if (eCode == 200) {
			Toast.makeText(shareManager.context, "分享成功.", Toast.LENGTH_SHORT).show();
		} else {
			// -101: 没有授权
			String errorText = eCode == -101 ? "没有授权" : "";
			Toast.makeText(shareManager.context, "分享失败[" + eCode + "] " + errorText, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		Toast.makeText(shareManager.context, "开始分享.", Toast.LENGTH_SHORT).show();
	}
}
