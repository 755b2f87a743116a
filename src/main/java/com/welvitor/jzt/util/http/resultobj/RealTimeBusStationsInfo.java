/*
 * One station of a line. Its rank and name come from the answer and only have getters. collect,
 * coltStaId, the next two station names and hasBus can also be set after parsing. hasBus is read
 * through hasBus(), without a get or is prefix.
 */
package com.welvitor.jzt.util.http.resultobj;

public class RealTimeBusStationsInfo {
	private int strank;
	private String stationName;
	private boolean collect;
	private String coltStaId;
	private String nextStation;
	private String nnextStation;
	private boolean hasBus;

	public int getStrank() {
		return strank;
	}

	public String getStationName() {
		return stationName;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public String getcoltStaId() {
		return coltStaId;
	}

	public void setcoltStaId(String coltStaId) {
		this.coltStaId = coltStaId;
	}

	public String getNextStation() {
		return nextStation;
	}

	public void setNextStation(String nextStation) {
		this.nextStation = nextStation;
	}

	public String getNnextStation() {
		return nnextStation;
	}

	public void setNnextStation(String nnextStation) {
		this.nnextStation = nnextStation;
	}

	public boolean hasBus() {
		return hasBus;
	}

	public void setHasBus(boolean hasBus) {
		this.hasBus = hasBus;
	}
}
