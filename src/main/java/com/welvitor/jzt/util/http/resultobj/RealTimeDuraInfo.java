/*
 * Filled by Gson and read-only; each entry gives a dura together with its count of stations.
 */
package com.welvitor.jzt.util.http.resultobj;

public class RealTimeDuraInfo {
	/** seconds until the bus arrives, -1 when none comes */
	private int dura;
	private int stations;

	public int getDura() {
		return dura;
	}

	public int getStations() {
		return stations;
	}
}
