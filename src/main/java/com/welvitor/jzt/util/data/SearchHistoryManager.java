/*
 * Stores each history as one newline-joined string under "searchHistory" plus the current data
 * type. setDataType picks the history for later calls; until it is called, the empty type is used.
 * addHistory moves or inserts a word at the front and keeps at most twenty.
 */
package com.welvitor.jzt.util.data;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/** Searched words, newest first and each once, one history per data type, kept in the app's preferences. */
public class SearchHistoryManager {
	private static final int MAX_SIZE = 20;
	private final SharedPreferences preferences;
	private String dataType = "";

	public SearchHistoryManager(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public ArrayList<String> getHistory() {
		String stored = preferences.getString("searchHistory" + dataType, "");
		// An empty stored string means no history; splitting it would give one empty word instead.
		return stored.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(stored.split("\n")));
	}

	public void addHistory(String text) {
		ArrayList<String> history = getHistory();
		// Re-adding a word that sits at index 5 removes it there first, so it appears once, at
		// index 0.
		history.remove(text);
		history.add(0, text);
		// Each call adds at most one word, so removing index 20 is enough to bring 21 entries back
		// to 20.
		if (history.size() > MAX_SIZE) {
			history.remove(MAX_SIZE);
		}
		preferences.edit().putString("searchHistory" + dataType, String.join("\n", history)).apply();
	}
}
