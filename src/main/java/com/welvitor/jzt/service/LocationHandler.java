/*
 * Main-thread handler that passes every message's obj, cast to BDLocation, to the service screen's
 * onLocationChanged, whatever the message's what is.
 */
package com.welvitor.jzt.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;

/** Hands location fixes to the service screen. */
class LocationHandler extends Handler {
	final ServiceActivity activity;

	LocationHandler(ServiceActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onLocationChanged((BDLocation) msg.obj);
	}
}
