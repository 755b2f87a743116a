/*
 * Gson fills only the keys present in the answer and leaves the rest null, so each of success,
 * json and RETDATA must be tested for null before use.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

/** A user's addresses: success and timeout come only when the request failed, json otherwise. */
public class DailyWorkResultInfo {
	private String success;
	private String timeout;
	private ServerResultObj json;
	private ArrayList<HomeCompanyObj> RETDATA;

	public String getsuccess() {
		return success;
	}

	public String gettimeout() {
		return timeout;
	}

	public ServerResultObj getjson() {
		return json;
	}

	public ArrayList<HomeCompanyObj> getRETDATA() {
		return RETDATA;
	}
}
