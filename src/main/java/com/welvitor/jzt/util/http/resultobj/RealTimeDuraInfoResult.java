/*
 * The arrival answer for one station of a line: a success flag, the RealTimeDuraInfo entries in
 * duras, and the line name, station name and strank. strank is a string here.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

public class RealTimeDuraInfoResult {
	private boolean success;
	private ArrayList<RealTimeDuraInfo> duras;
	private String busLineName;
	private String stationName;
	private String strank;

	public boolean isSuccess() {
		return success;
	}

	public ArrayList<RealTimeDuraInfo> getDuras() {
		return duras;
	}

	public String getbusLineName() {
		return busLineName;
	}

	public String getStationName() {
		return stationName;
	}

	public String getstrank() {
		return strank;
	}
}
