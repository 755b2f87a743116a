/*
 * Callbacks for map gestures; PointOverlayManager calls onMapTapSearch with the point tapped on
 * the map itself.
 */
package com.welvitor.jzt.map;

import com.baidu.mapapi.model.LatLng;

public interface MapTapListener {
	void onMapDoubleTap(LatLng latLng);

	void onMapPointTap(LatLng latLng);

	void onMapPointLongTap(LatLng latLng);

	void onMapStatusFinish(LatLng point);

	void onMapLongPress(LatLng latLng, String citySelected);

	void onMapTapSearch(LatLng latLng);
}
