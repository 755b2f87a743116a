/*
 * A list of service points read by Gson from contents. It is null when the answer lacks that key,
 * and the setter can replace it.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

public class ServiceResultInfo {
	private ArrayList<ServiceObj> contents;

	public ArrayList<ServiceObj> getcontents() {
		return contents;
	}

	public void setcontents(ArrayList<ServiceObj> contents) {
		this.contents = contents;
	}
}
