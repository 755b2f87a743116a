/*
 * The validation code answer read by Gson. success is a string, and randomCode holds the code.
 */
package com.welvitor.jzt.util.http.resultobj;

public class ValidationCodeObj {
	private String success;
	private String message;
	private String randomCode;

	public String getsuccess() {
		return success;
	}

	public String getmessage() {
		return message;
	}

	public String getrandomCode() {
		return randomCode;
	}
}
