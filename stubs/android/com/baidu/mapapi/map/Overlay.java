/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Something drawn on the map: a marker (one point and an icon) or a line (several points). */
public class Overlay {
	private final BaiduMap map;
	public final List<LatLng> points;
	public int icon;

	Overlay(BaiduMap map, List<LatLng> points, int icon) {
		this.map = map;
		this.points = points;
		this.icon = icon;
	}

	public LatLng getPosition() {
		return points.get(0);
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void remove() {
		map.overlays.remove(this);
	}
}
