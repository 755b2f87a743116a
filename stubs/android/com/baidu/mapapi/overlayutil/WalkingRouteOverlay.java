/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/** Draws a walking route on the map as one line. */
public class WalkingRouteOverlay {
	private final BaiduMap map;
	private WalkingRouteLine route;
	private Overlay line;

	public WalkingRouteOverlay(BaiduMap map) {
		this.map = map;
	}

	public void setData(WalkingRouteLine route) {
		this.route = route;
	}

	public void addToMap() {
		line = map.addPolyline(route.points);
	}

	public void zoomToSpan() {
		// Only recentres on the midpoint of the route's ends and keeps the zoom; the SDK's overlay
		// zooms to fit the whole route.
		LatLng from = route.points.get(0), to = route.points.get(route.points.size() - 1);
		map.setMapStatus(MapStatusUpdateFactory.newLatLng(
				new LatLng((from.latitude + to.latitude) / 2, (from.longitude + to.longitude) / 2)));
	}

	public void removeFromMap() {
		if (line != null) {
			line.remove();
		}
	}
}
