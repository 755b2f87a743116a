/*
 * Posts a station-name keyword to the station list address.
 */
package com.welvitor.jzt.util.http.requestobj;

public class BusStationListParameters extends RequestParameters {
	String keyword;

	public BusStationListParameters(String keyword) {
		super("api/bus/stations.json");
		this.keyword = keyword;
	}
}
