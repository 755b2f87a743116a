/*
 * Gson fills this from the collected-stations answer, and the getters only read it. Every field is
 * a string, strank and flag included, unlike BusStationListInfo, where those two are numbers.
 * coltStaId and stationId are separate fields.
 */
package com.welvitor.jzt.util.http.resultobj;

/** A station the user collected. */
public class QueryUserStationObj {
	private String coltStaId;
	private String busLineId;
	private String busLineName;
	private String stationId;
	private String busStaName;
	private String originStaName;
	private String teminalStaName;
	private String strank;
	private String flag;

	public String getcoltStaId() {
		return coltStaId;
	}

	public String getbusLineId() {
		return busLineId;
	}

	public String getbusLineName() {
		return busLineName;
	}

	public String getstationId() {
		return stationId;
	}

	public String getbusStaName() {
		return busStaName;
	}

	public String getoriginStaName() {
		return originStaName;
	}

	public String getteminalStaName() {
		return teminalStaName;
	}

	public String getstrank() {
		return strank;
	}

	public String getflag() {
		return flag;
	}
}
