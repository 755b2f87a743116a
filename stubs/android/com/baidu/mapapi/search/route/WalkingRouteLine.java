/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class WalkingRouteLine {
	public final List<LatLng> points;

	WalkingRouteLine(List<LatLng> points) {
		this.points = points;
	}
}
