/*
 * Application subclass. onCreate stores the single instance for static access, applies the
 * environment named by a string resource, then lets a system property override the server URL. The
 * getters give out stores over the shared settings preferences. The road DAO and the search
 * history are built once on first use; getHistoryStore builds a new one on every call.
 */
package com.welvitor.jzt.util.app;

import android.app.Application;

import com.welvitor.jzt.R;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.util.AppSettings;
import com.welvitor.jzt.util.data.CommonRoadDao;
import com.welvitor.jzt.util.data.HistoryStore;
import com.welvitor.jzt.util.data.SearchHistoryManager;

/**
 * The application: applies the configured environment at start, and gives the app-wide stores.
 * The system property jzt.server.url, when set, points the app at another server.
 */
public class AppContext extends Application {
	private static AppContext instance;
	private SearchHistoryManager searchHistoryManager;
	private CommonRoadDao commonRoadDao;

	public static AppContext getInstance() {
		// Null until onCreate has run, so static callers must not use it earlier.
		return instance;
	}

	public HistoryStore getHistoryStore() {
		return new HistoryStore(getSharedPreferences(AppSettings.PREFERENCES_NAME, MODE_PRIVATE));
	}

	public CommonRoadDao getCommonRoadDao() {
		if (commonRoadDao == null) {
			commonRoadDao = new CommonRoadDao(this);
		}
		return commonRoadDao;
	}

	public SearchHistoryManager getSearchHistoryManager() {
		if (searchHistoryManager == null) {
			searchHistoryManager = new SearchHistoryManager(getSharedPreferences(AppSettings.PREFERENCES_NAME, MODE_PRIVATE));
		}
		return searchHistoryManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The environment is applied first, so the property checked next can override its server
		// URL.
		AppConfig.applyEnvironment(getString(R.string.environment));
		String serverUrl = System.getProperty("jzt.server.url");
		// Without the property, the URL set by the environment stays.
		if (serverUrl != null) {
			AppConfig.serverUrl = serverUrl;
		}
	}
}
