/*
 * The answer for a line's station list: the BusLine for one direction and the names of its end
 * stations, read by Gson. The nested BusLine is static, so Gson can build it without an outer
 * instance.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

public class RealTimeBusLineListResult {
	private BusLine busLine;
	private String originName;
	private String teminalName;

	public BusLine getBusLine() {
		return busLine;
	}

	public String getoriginName() {
		return originName;
	}

	public String getteminalName() {
		return teminalName;
	}

	/** A line in one direction (flag) with its stations in order. */
	public static class BusLine {
		private int flag;
		private ArrayList<RealTimeBusStationsInfo> stations;

		public int getFlag() {
			return flag;
		}

		public ArrayList<RealTimeBusStationsInfo> getStations() {
			return stations;
		}
	}
}
