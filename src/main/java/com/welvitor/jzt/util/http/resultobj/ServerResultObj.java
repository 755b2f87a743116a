package com.welvitor.jzt.util.http.resultobj;

public class ServerResultObj {
	private boolean success;
	private String message;

	public boolean getsuccess() {
		return success;
	}

	public String getmessage() {
		return message;
	}
}
