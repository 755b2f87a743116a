/*
 * Gson fills whichever keys the answer has, either result or jsonVo with busLines, and leaves the
 * absent ones null. success is a string here, not the boolean of ServerResultObj.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

/** The user's collected stations, in both shapes the screens read: result and jsonVo/busLines. */
public class QueryUserStationsResult {
	private String success;
	private ArrayList<QueryUserStationObj> result;
	private ServerResultObj jsonVo;
	private ArrayList<QueryUserStationObj> busLines;

	public String getsuccess() {
		return success;
	}

	public ArrayList<QueryUserStationObj> getresult() {
		return result;
	}

	public ServerResultObj getjsonVo() {
		return jsonVo;
	}

	public ArrayList<QueryUserStationObj> getbusLines() {
		return busLines;
	}
}
