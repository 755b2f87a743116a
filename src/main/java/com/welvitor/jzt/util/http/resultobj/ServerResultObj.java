/*
 * The common answer status read by Gson: success and timeout flags and a message. It is the base
 * of the login and collect answers.
 */
package com.welvitor.jzt.util.http.resultobj;

public class ServerResultObj {
	private boolean success;
	private boolean timeout;
	private String message;

	public boolean getsuccess() {
		return success;
	}

	public boolean gettimeout() {
		return timeout;
	}

	public String getmessage() {
		return message;
	}
}
