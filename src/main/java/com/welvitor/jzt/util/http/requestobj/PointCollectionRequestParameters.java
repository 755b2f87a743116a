/*
 * Posts a collected point's title, its latitude and longitude as strings, and its bus type, phone
 * and address to the point collection address.
 */
package com.welvitor.jzt.util.http.requestobj;

public class PointCollectionRequestParameters extends RequestParameters {
	String title;
	String latitude;
	String longitude;
	String busType;
	String tel;
	String address;

	public PointCollectionRequestParameters(String title, String latitude, String longitude, String busType,
			String tel, String address) {
		super("api/collect/point.json");
		this.title = title;
		this.latitude = latitude;
		this.longitude = longitude;
		this.busType = busType;
		this.tel = tel;
		this.address = address;
	}
}
