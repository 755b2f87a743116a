package com.welvitor.jzt.master;

import com.a.a.a.k;

import org.apache.http.Header;

class EmptyCallback extends k {
	
	final MasterFragment.GridEventListener owner;
	
	EmptyCallback(MasterFragment.GridEventListener owner) {
		
		this.owner = owner;
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable, String rawResponse, Object errorResponse) {
		
	}

	@Override
	public void a(int statusCode, Header[] headers, String rawResponse, Object response) {

	}

	@Override
	protected Object a(String rawResponse, boolean isFailure) throws Throwable {

		return null;
	}
}
