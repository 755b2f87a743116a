/*
 * Posts a new user's name, password, account and phone to the register address. Here the password
 * comes second, unlike in the modify request.
 */
package com.welvitor.jzt.util.http.requestobj;

public class PersonRegisterRequestParameters extends RequestParameters {
	String userName;
	String password;
	String account;
	String phone;

	public PersonRegisterRequestParameters(String userName, String password, String account, String phone) {
		super("api/register.json");
		this.userName = userName;
		this.password = password;
		this.account = account;
		this.phone = phone;
	}
}
