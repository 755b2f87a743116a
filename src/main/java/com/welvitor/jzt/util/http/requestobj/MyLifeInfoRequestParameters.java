/*
 * Posts a road type, city and district names, an action, and the place as a PathObj, which
 * ApiClient sends as JSON. coltRoadId stays null, and so is left out, unless setcoltRoadId is
 * called before the request is sent.
 */
package com.welvitor.jzt.util.http.requestobj;

import com.welvitor.jzt.util.http.resultobj.PathObj;

/** Asks for, adds or removes (action) the user's address of a road type. */
public class MyLifeInfoRequestParameters extends RequestParameters {
	String roadType;
	String cityName;
	String districtName;
	PathObj path;
	String action;
	String coltRoadId;

	public MyLifeInfoRequestParameters(String roadType, String cityName, String districtName, PathObj path, String action) {
		super("api/collect/coltroad/data.json");
		this.roadType = roadType;
		this.cityName = cityName;
		this.districtName = districtName;
		this.path = path;
		this.action = action;
	}

	public void setcoltRoadId(String coltRoadId) {
		this.coltRoadId = coltRoadId;
	}
}
