/*
 * Record of a line and a station on it, as handed to the live bus screen. Every field is final
 * except the line name, which is set after construction.
 */
package com.welvitor.jzt.bus.model;

/** A line in one direction and a station on it, as the live bus screen opens it. */
public class BusRoute {
	private final String busLineId;
	private final String stationId;
	private final String busStaName;
	private final String originStaName;
	private final String teminalStaName;
	private final String queryType;
	private final int strank;
	private final int busCount;
	private final int distance;
	private final int flag;
	/**
	 * Left null until setBusLineName is called; it is the only field that can change.
	 */
	private String busLineName;

	public BusRoute(String busLineId, String stationId, String busStaName, String originStaName,
			String teminalStaName, String queryType, int strank, int busCount, int distance, int flag) {
		this.busLineId = busLineId;
		this.stationId = stationId;
		this.busStaName = busStaName;
		this.originStaName = originStaName;
		this.teminalStaName = teminalStaName;
		this.queryType = queryType;
		this.strank = strank;
		this.busCount = busCount;
		this.distance = distance;
		this.flag = flag;
	}

	public String getbusLineId() {
		return busLineId;
	}

	/**
	 * The station's rank on the line. The live bus screen compares it with each station's strank
	 * to find the route's own station.
	 */
	public int getstrank() {
		return strank;
	}

	public int getflag() {
		return flag;
	}

	public String getbusLineName() {
		return busLineName;
	}

	public void setBusLineName(String busLineName) {
		this.busLineName = busLineName;
	}
}
