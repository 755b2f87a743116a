/*
 * Inherits success, timeout and message at the top level, and also carries a nested jsonVo with
 * the same three fields.
 */
package com.welvitor.jzt.util.http.resultobj;

/** A collected station's answer: its new id, and jsonVo's message. */
public class RealTimeStationCollectResult extends ServerResultObj {
	private String coltBusId;
	private ServerResultObj jsonVo;

	public String getcoltBusId() {
		return coltBusId;
	}

	public ServerResultObj getjsonVo() {
		return jsonVo;
	}
}
