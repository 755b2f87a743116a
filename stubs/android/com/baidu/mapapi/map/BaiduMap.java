/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the map's status (centre, zoom), overlays, shown info window, my-location data and listeners. */
public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Overlay marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public LatLng center;
	public float zoom = 12f;
	public final List<Overlay> overlays = new ArrayList<Overlay>();
	public View infoWindow;
	public MyLocationData myLocationData;
	public boolean myLocationEnabled;
	public OnMarkerClickListener markerClickListener;
	public OnMapClickListener mapClickListener;

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			center = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
	}

	public void animateMapStatus(MapStatusUpdate update) {
		// Applies the change at once through setMapStatus; the SDK's animateMapStatus moves the
		// map with an animation.
		setMapStatus(update);
	}

	public Overlay addMarker(LatLng position, int icon) {
		Overlay marker = new Overlay(this, Collections.singletonList(position), icon);
		overlays.add(marker);
		return marker;
	}

	public Overlay addPolyline(List<LatLng> points) {
		Overlay line = new Overlay(this, points, 0);
		overlays.add(line);
		return line;
	}

	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public void showInfoWindow(View view) {
		infoWindow = view;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}
}
