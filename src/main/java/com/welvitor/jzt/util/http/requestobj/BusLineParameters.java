/*
 * Carries a line id, a direction flag, a station rank and a collected-station id. The caller gives
 * the interface address, so this one class serves several endpoints, and null fields are left out
 * of the post.
 */
package com.welvitor.jzt.util.http.requestobj;

/** A live bus request about a line in one direction, a station on it, or a collected station. */
public class BusLineParameters extends RequestParameters {
	String busLineId;
	String flag;
	String strank;
	String coltStaId;

	public BusLineParameters(String interfaceAddress, String busLineId, String flag, String strank, String coltStaId) {
		super(interfaceAddress);
		this.busLineId = busLineId;
		this.flag = flag;
		this.strank = strank;
		this.coltStaId = coltStaId;
	}
}
