/*
 * Starts a Baidu location client on the application context and forwards each fix it reports to
 * whatever handler setHandler last stored. Call setHandler before requestLocation, or early fixes
 * are lost.
 */
package com.welvitor.jzt.map;

import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.welvitor.jzt.util.app.AppContext;

/** Location fixes go to the handler given, as messages whose obj is the BDLocation. */
public class LocationUtil {
	public static final int MSG_LOCATION = 1;
	private static Handler handler;
	private static LocationClient client;

	public static void setHandler(Handler locationHandler) {
		handler = locationHandler;
	}

	public static void requestLocation() {
		// Stopping first keeps an earlier client from running alongside the new one.
		stopLocation();
		client = new LocationClient(AppContext.getInstance());
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A fix that arrives while no handler is set, or after null was set, is dropped.
				if (handler != null) {
					handler.obtainMessage(MSG_LOCATION, location).sendToTarget();
				}
			}
		});
		client.start();
		client.requestLocation();
	}

	public static void stopLocation() {
		if (client != null) {
			client.stop();
		}
	}
}
