/*
 * Holds fourteen string fields, filled by Gson from an answer or by the constructor, with a getter
 * and setter for each. The constructor sets nine of them; CTYPE, TITLE and the three trip fields
 * are set afterwards. It is Parcelable so it can be passed between screens: writeToParcel packs
 * every field into one string array in a fixed order, and CREATOR reads that array back by
 * position.
 */
package com.welvitor.jzt.util.http.resultobj;

import android.os.Parcel;
import android.os.Parcelable;

/** A home or company address, or a trip schedule, of the daily routine. */
public class HomeCompanyObj implements Parcelable {
	private String CTYPE;
	private String TITLE;
	private String roadType;
	private String cityName;
	private String coltRoadId;
	private String districtName;
	private String geoLat;
	private String geoLon;
	private String provinceName;
	private String pubUserId;
	private String roadName;
	private String startTime;
	private String tripSche;
	private String tripScheId;

	public HomeCompanyObj(String cityName, String coltRoadId, String districtName, String geoLat, String geoLon, String provinceName, String pubUserId, String roadName, String roadType) {
		this.cityName = cityName;
		this.coltRoadId = coltRoadId;
		this.districtName = districtName;
		this.geoLat = geoLat;
		this.geoLon = geoLon;
		this.provinceName = provinceName;
		this.pubUserId = pubUserId;
		this.roadName = roadName;
		this.roadType = roadType;
	}

	public String getCTYPE() {
		return CTYPE;
	}

	public void setCTYPE(String CTYPE) {
		this.CTYPE = CTYPE;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}

	public String getroadType() {
		return roadType;
	}

	public void setroadType(String roadType) {
		this.roadType = roadType;
	}

	public String getcityName() {
		return cityName;
	}

	public void setcityName(String cityName) {
		this.cityName = cityName;
	}

	public String getcoltRoadId() {
		return coltRoadId;
	}

	public void setcoltRoadId(String coltRoadId) {
		this.coltRoadId = coltRoadId;
	}

	public String getdistrictName() {
		return districtName;
	}

	public void setdistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getgeoLat() {
		return geoLat;
	}

	public void setgeoLat(String geoLat) {
		this.geoLat = geoLat;
	}

	public String getgeoLon() {
		return geoLon;
	}

	public void setgeoLon(String geoLon) {
		this.geoLon = geoLon;
	}

	public String getprovinceName() {
		return provinceName;
	}

	public void setprovinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getpubUserId() {
		return pubUserId;
	}

	public void setpubUserId(String pubUserId) {
		this.pubUserId = pubUserId;
	}

	public String getroadName() {
		return roadName;
	}

	public void setroadName(String roadName) {
		this.roadName = roadName;
	}

	public String getstartTime() {
		return startTime;
	}

	public void setstartTime(String startTime) {
		this.startTime = startTime;
	}

	public String gettripSche() {
		return tripSche;
	}

	public void settripSche(String tripSche) {
		this.tripSche = tripSche;
	}

	public String gettripScheId() {
		return tripScheId;
	}

	public void settripScheId(String tripScheId) {
		this.tripScheId = tripScheId;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so there are no special contents to report.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the contract with createFromParcel: CTYPE 0, TITLE 1, roadType 2, cityName
		// 3, coltRoadId 4, districtName 5, geoLat 6, geoLon 7, provinceName 8, pubUserId 9,
		// roadName 10, startTime 11, tripSche 12, tripScheId 13. A new field must be added in both
		// places at the same index.
		dest.writeStringArray(new String[] { CTYPE, TITLE, roadType, cityName, coltRoadId, districtName, geoLat, geoLon, provinceName, pubUserId, roadName, startTime, tripSche, tripScheId });
	}

	public static final Creator<HomeCompanyObj> CREATOR = new Creator<HomeCompanyObj>() {
		@Override
		public HomeCompanyObj createFromParcel(Parcel source) {
			String[] values = source.createStringArray();
			// The constructor takes indexes 3 to 10 in its parameter order, and roadType, taken
			// from index 2, goes last.
			HomeCompanyObj obj = new HomeCompanyObj(values[3], values[4], values[5], values[6], values[7], values[8], values[9], values[10], values[2]);
			// CREATOR is nested in the class, so it can set these private fields directly.
			obj.CTYPE = values[0];
			obj.TITLE = values[1];
			obj.startTime = values[11];
			obj.tripSche = values[12];
			obj.tripScheId = values[13];
			return obj;
		}

		@Override
		public HomeCompanyObj[] newArray(int size) {
			return new HomeCompanyObj[size];
		}
	};
}
