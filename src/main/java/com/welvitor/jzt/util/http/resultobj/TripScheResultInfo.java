/*
 * The trip schedule answer: success as a string and one TripScheObj, which is null when absent.
 */
package com.welvitor.jzt.util.http.resultobj;

public class TripScheResultInfo {
	private String success;
	private TripScheObj result;

	public String getsuccess() {
		return success;
	}

	public TripScheObj getresult() {
		return result;
	}
}
