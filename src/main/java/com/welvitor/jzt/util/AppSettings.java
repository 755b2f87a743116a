/*
 * Names the app's private preferences file, which AppContext's stores also open, and writes single
 * string values to it; apply writes in the background.
 */
package com.welvitor.jzt.util;

import android.content.Context;

import com.welvitor.jzt.util.app.AppContext;

public class AppSettings {
	public static final String PREFERENCES_NAME = "settings";
	public static boolean debugMode = false;

	public static void save(String key, String value) {
		AppContext.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.edit().putString(key, value).apply();
	}
}
