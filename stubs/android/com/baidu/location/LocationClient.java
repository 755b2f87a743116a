/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Reports the device's last known location, from Android's LocationManager, while started. */
public class LocationClient {
	private final LocationManager locationManager;
	private BDLocationListener listener;
	private boolean started;

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	@SuppressLint("MissingPermission")
	public void requestLocation() {
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (started && location != null && listener != null) {
			listener.onReceiveLocation(new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy()));
		}
	}
}
