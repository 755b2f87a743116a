/*
 * The login answer: ServerResultObj's success, timeout and message, plus the user's id, name,
 * phone and token, all filled by Gson.
 */
package com.welvitor.jzt.util.http.resultobj;

public class LoginResultObj extends ServerResultObj {
	private String userId;
	private String userName;
	private String phone;
	private String token;

	public String getuserId() {
		return userId;
	}

	public String getuserName() {
		return userName;
	}

	public String getphone() {
		return phone;
	}

	public String gettoken() {
		return token;
	}
}
