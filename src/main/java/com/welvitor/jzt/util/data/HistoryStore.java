/*
 * Keeps the whole history as one Gson JSON string under a single preferences key. save overwrites
 * that list, load parses it back, and clear removes the key so that load returns null again.
 */
package com.welvitor.jzt.util.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvitor.jzt.bus.model.HistoryEntry;

import java.util.ArrayList;

/** The bus station search history, kept in the app's preferences. */
public class HistoryStore {
	private static final String KEY = "busStationHistory";
	private final SharedPreferences preferences;

	public HistoryStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/** null when nothing is stored */
	public ArrayList<HistoryEntry> load() {
		String json = preferences.getString(KEY, null);
		// The anonymous TypeToken subclass keeps the element type that erasure drops; without it,
		// Gson would build maps instead of HistoryEntry objects.
		return json == null ? null : new Gson().<ArrayList<HistoryEntry>>fromJson(json, new TypeToken<ArrayList<HistoryEntry>>() {}.getType());
	}

	public void save(ArrayList<HistoryEntry> entries) {
		// apply writes to disk in the background, but the in-memory preferences already hold the
		// new value for the next load.
		preferences.edit().putString(KEY, new Gson().toJson(entries)).apply();
	}

	public void clear() {
		preferences.edit().remove(KEY).apply();
	}
}
