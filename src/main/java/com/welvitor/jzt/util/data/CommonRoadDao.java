/*
 * Stores each common road as Gson JSON text in a SQLite table keyed by road type, so a road type
 * holds at most one road. save writes the row, findByRoadType reads it back and parses it, and
 * delete removes it. The table is created the first time the database opens at version 1.
 */
package com.welvitor.jzt.util.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.welvitor.jzt.config.AppConfig;
import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;

/** The user's common roads (home, company), one per road type, in the app's database. */
public class CommonRoadDao extends SQLiteOpenHelper {
	/**
	 * One Gson instance serves both the reads and the writes of this helper.
	 */
	private final Gson gson = new Gson();

	public CommonRoadDao(Context context) {
		super(context, AppConfig.DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE common_road (road_type TEXT PRIMARY KEY, data TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** null when none is saved */
	public HomeCompanyObj findByRoadType(String roadType) {
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM common_road WHERE road_type = ?",
				new String[] { roadType })) {
			// moveToFirst is false when no row has the key, which gives null. Because road_type is
			// the primary key, at most one row can match.
			return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), HomeCompanyObj.class) : null;
		}
	}

	public void delete(String roadType) {
		getWritableDatabase().delete("common_road", "road_type = ?", new String[] { roadType });
	}

	public void save(HomeCompanyObj road) {
		ContentValues values = new ContentValues();
		values.put("road_type", road.getroadType());
		values.put("data", gson.toJson(road));
		// CONFLICT_REPLACE makes a second save of the same road type overwrite the first row, so
		// saving a home road twice leaves one home row.
		getWritableDatabase().insertWithOnConflict("common_road", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
