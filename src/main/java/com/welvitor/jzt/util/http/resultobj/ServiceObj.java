/*
 * Gson fills title, address, tel and location. setServiceInfo sets those four serialized fields at
 * once.
 */
package com.welvitor.jzt.util.http.resultobj;

import com.baidu.mapapi.model.LatLng;

/** A service point; location is {longitude, latitude}. */
public class ServiceObj {
	private String title;
	private String address;
	private String tel;
	private double[] location;
	/**
	 * Because it is transient, Gson neither writes nor reads it, so after parsing it stays null
	 * until setlatlng is called.
	 */
	private transient LatLng latlng;

	public void setServiceInfo(String name, String address, String tel, double[] location) {
		this.title = name;
		this.address = address;
		this.tel = tel;
		this.location = location;
	}

	public String gettitle() {
		return title;
	}

	public void settitle(String title) {
		this.title = title;
	}

	public String getaddress() {
		return address;
	}

	public void setaddress(String address) {
		this.address = address;
	}

	public String gettel() {
		return tel;
	}

	public void settel(String tel) {
		this.tel = tel;
	}

	public double[] getlocation() {
		return location;
	}

	public void setlocation(double[] location) {
		this.location = location;
	}

	public LatLng getlatlng() {
		return latlng;
	}

	public void setlatlng(LatLng latlng) {
		this.latlng = latlng;
	}
}
