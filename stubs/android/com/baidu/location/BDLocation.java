/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.location;

public class BDLocation {
	private final double latitude, longitude;
	private final float radius;

	public BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}
}
