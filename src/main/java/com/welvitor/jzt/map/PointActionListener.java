/*
 * Callbacks for what a selected map point can trigger. PointOverlayManager's pop view buttons call
 * the first three. onParkSelected takes a park object instead.
 */
package com.welvitor.jzt.map;

import com.baidu.mapapi.model.LatLng;
import com.welvitor.jzt.util.http.resultobj.ParkObj;

/** The actions on a point: its title, address and tel come with it. */
public interface PointActionListener {
	void onPointSelected(LatLng latLng, String title, String address, String tel);

	void onPointInfoClick(LatLng latLng, String title, String address, String tel);

	void walkingRouteTo(LatLng point);

	void onParkSelected(ParkObj park);
}
