/*
 * Posts a user's name, account, phone and password to the login address. The constructor's
 * argument order differs from the register request's.
 */
package com.welvitor.jzt.util.http.requestobj;

public class PersonInfoModifyParameters extends RequestParameters {
	String userName;
	String account;
	String phone;
	String password;

	public PersonInfoModifyParameters(String userName, String account, String phone, String password) {
		super("api/login.json");
		this.userName = userName;
		this.account = account;
		this.phone = phone;
		this.password = password;
	}
}
