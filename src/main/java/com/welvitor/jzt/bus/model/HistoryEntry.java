/*
 * Holds one station name. toString returns that name, which is the text an ArrayAdapter shows for
 * each entry.
 */
package com.welvitor.jzt.bus.model;

/** A station the user opened from the search results. */
public class HistoryEntry {
	private final String name;

	public HistoryEntry(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
