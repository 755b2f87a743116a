/*
 * Filled by Gson; buses is null when the answer has no such key.
 */
package com.welvitor.jzt.util.http.resultobj;

import java.util.ArrayList;

/** Where the line's buses are: the strank of each bus's station. */
public class RealTimeBusInfoResult {
	private ArrayList<Integer> buses;

	public ArrayList<Integer> getbuses() {
		return buses;
	}
}
