/*
 * Gson fills this from the station search answer. flag and strank are numbers here, although the
 * request objects post them as strings.
 */
package com.welvitor.jzt.util.http.resultobj;

/** A station found by name, on one line in one direction. */
public class BusStationListInfo {
	private String stationName;
	private String stationId;
	private String busLineId;
	private String busLineName;
	private int flag;
	private int strank;
	private String originName;
	private String teminalName;

	public String getstationName() {
		return stationName;
	}

	public String getstationId() {
		return stationId;
	}

	public String getbusLineId() {
		return busLineId;
	}

	public String getbusLineName() {
		return busLineName;
	}

	public int getflag() {
		return flag;
	}

	public int getstrank() {
		return strank;
	}

	public String getoriginName() {
		return originName;
	}

	public String getteminalName() {
		return teminalName;
	}

	@Override
	public String toString() {
		return stationName + "  " + busLineName + " " + originName + "→" + teminalName;
	}
}
