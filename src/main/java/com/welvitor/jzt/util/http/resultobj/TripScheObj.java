/*
 * Filled by Gson. The road type arrives under tripType here, not roadType as in HomeCompanyObj.
 * coltroads holds the roads as HomeCompanyObj, each of which can carry its own trip fields.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

/** A trip schedule: its road type, start time, days and the roads of its address. */
public class TripScheObj {
	private String tripType;
	private String startTime;
	private String tripSche;
	private String tripScheId;
	private ArrayList<HomeCompanyObj> coltroads;

	public String gettripType() {
		return tripType;
	}

	public String getstartTime() {
		return startTime;
	}

	public String gettripSche() {
		return tripSche;
	}

	public String gettripScheId() {
		return tripScheId;
	}

	public ArrayList<HomeCompanyObj> getcoltroads() {
		return coltroads;
	}
}
