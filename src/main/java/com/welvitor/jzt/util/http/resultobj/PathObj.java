/*
 * Has no getters and is read only by Gson, which serializes the five private fields by name, for
 * example when ApiClient posts a path as JSON.
 */
package com.welvitor.jzt.util.http.resultobj;

/** Where an address is: its point and names. */
public class PathObj {
	private String geoLat;
	private String geoLon;
	private String cityName;
	private String roadName;
	private String districtName;

	public PathObj(String geoLat, String geoLon, String cityName, String roadName, String districtName) {
		this.geoLat = geoLat;
		this.geoLon = geoLon;
		this.cityName = cityName;
		this.roadName = roadName;
		this.districtName = districtName;
	}
}
