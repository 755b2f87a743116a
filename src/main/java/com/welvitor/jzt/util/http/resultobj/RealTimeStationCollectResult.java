package com.welvitor.jzt.util.http.resultobj;

public class RealTimeStationCollectResult {
	private String coltBusId;
	private boolean success;
	private boolean timeout;
	private String message;
	private ServerResultObj jsonVo;

	public String getcoltBusId() {
		return coltBusId;
	}

	public boolean getsuccess() {
		return success;
	}

	public boolean gettimeout() {
		return timeout;
	}

	public String getmessage() {
		return message;
	}

	public ServerResultObj getjsonVo() {
		return jsonVo;
	}
}
