/*
 * Holds only the interface address that ApiClient appends to the server URL. This field itself is
 * never posted, because the field walk stops at this class.
 */
package com.welvitor.jzt.util.http.requestobj;

/** A request: its fields are posted to the server's interface address. */
public abstract class RequestParameters {
	private String interfaceAddress;

	protected RequestParameters(String interfaceAddress) {
		this.interfaceAddress = interfaceAddress;
	}

	public String getInterfaceAddress() {
		return interfaceAddress;
	}

	/**
	 * Changing the address sends the same fields to another endpoint.
	 */
	public void setInterfaceAddress(String interfaceAddress) {
		this.interfaceAddress = interfaceAddress;
	}
}
