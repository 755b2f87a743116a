/*
 * Posts a trip schedule's id, road type, start time, days and action, plus the ids of its roads as
 * one string, to the trip schedule address. Any null argument is left out of the post.
 */
package com.welvitor.jzt.util.http.requestobj;

/** Saves or removes (action) a trip schedule. */
public class SaveWorkDayInfoParameters extends RequestParameters {
	String tripScheId;
	String roadType;
	String startTime;
	String tripSche;
	String action;
	String coltRoadIds;

	public SaveWorkDayInfoParameters(String tripScheId, String roadType, String startTime, String tripSche,
			String action, String coltRoadIds) {
		super("api/collect/tripsche.json");
		this.tripScheId = tripScheId;
		this.roadType = roadType;
		this.startTime = startTime;
		this.tripSche = tripSche;
		this.action = action;
		this.coltRoadIds = coltRoadIds;
	}
}
