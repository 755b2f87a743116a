/*
 * Keeps a set of point markers on a Baidu map and reacts to taps on them. A tapped marker is
 * matched back to its point, highlighted, and the shared pop view is filled with that point's
 * texts and wired to the action listener. A tap elsewhere on the map hides the pop and asks the
 * tap listener to search there. setListeners must supply an action listener before a pop button is
 * pressed. destroy removes the markers and unregisters both map listeners.
 */
package com.welvitor.jzt.map;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.http.resultobj.ServiceObj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One marker per point on the map, the selected one with the selected icon. A tapped marker shows
 * the pop view with the point's texts and its actions; a tap on the map searches around it.
 */
public class PointOverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {
	private final int iconResId;
	private final int selectResId;
	private final BaiduMap baiduMap;
	private final View popView;
	/**
	 * Keyed by the overlay that addMarker returns, so onMarkerClick can find a point from its
	 * marker. Insertion order is kept.
	 */
	private final Map<Overlay, ServiceObj> points = new LinkedHashMap<Overlay, ServiceObj>();
	/**
	 * Kept outside points, so clearPoints leaves it and tapping it is not treated as a point.
	 */
	private Overlay centerMarker;
	private MapTapListener tapListener;
	private PointActionListener actionListener;

	/**
	 * Registering here replaces any marker or map click listener set on this map before.
	 */
	public PointOverlayManager(int iconResId, int selectResId, BaiduMap baiduMap, ArrayList<ServiceObj> initialPoints,
			View popView, MapTapListener tapListener) {
		this.iconResId = iconResId;
		this.selectResId = selectResId;
		this.baiduMap = baiduMap;
		this.popView = popView;
		this.tapListener = tapListener;
		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setOnMapClickListener(this);
	}

	/** A null tap listener keeps the one given at construction. */
	public void setListeners(MapTapListener tapListener, PointActionListener actionListener) {
		if (tapListener != null) {
			this.tapListener = tapListener;
		}
		// Unlike the tap listener, the action listener is always replaced, even by null.
		this.actionListener = actionListener;
	}

	public void addPoint(ServiceObj point) {
		// Two points at the same position each get their own marker.
		points.put(baiduMap.addMarker(point.getlatlng(), iconResId), point);
	}

	public void clearPoints() {
		// Each marker is removed from the map before the map entries are cleared, or the markers
		// would stay drawn with no way to reach them.
		for (Overlay marker : points.keySet()) {
			marker.remove();
		}
		points.clear();
		baiduMap.hideInfoWindow();
	}

	public void selectPoint(LatLng position) {
		for (Overlay marker : points.keySet()) {
			// Positions are compared with equals, so every marker at exactly that position gets
			// the selected icon and all others go back to the normal icon.
			marker.setIcon(marker.getPosition().equals(position) ? selectResId : iconResId);
		}
	}

	public void setCenterMarker(LatLng position) {
		// Only one centre marker is kept; the previous one is removed before the new one is added.
		if (centerMarker != null) {
			centerMarker.remove();
		}
		centerMarker = baiduMap.addMarker(position, selectResId);
	}

	public void destroy() {
		clearPoints();
		// Setting null stops the map from calling back into this manager after it is destroyed.
		baiduMap.setOnMarkerClickListener(null);
		baiduMap.setOnMapClickListener(null);
	}

	@Override
	public boolean onMarkerClick(Overlay marker) {
		final ServiceObj point = points.get(marker);
		// Returning false for a marker this manager did not add, such as the centre marker, leaves
		// the tap to the map's own handling.
		if (point == null) {
			return false;
		}
		selectPoint(point.getlatlng());
		((TextView) popView.findViewById(R.id.pop_title)).setText(point.gettitle());
		((TextView) popView.findViewById(R.id.pop_address)).setText(point.getaddress());
		// The buttons are rebound on every tap because popView is shared, so they always act on
		// the last tapped point.
		popView.findViewById(R.id.pop_detail).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionListener.onPointInfoClick(point.getlatlng(), point.gettitle(), point.getaddress(), point.gettel());
			}
		});
		popView.findViewById(R.id.pop_collect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionListener.onPointSelected(point.getlatlng(), point.gettitle(), point.getaddress(), point.gettel());
			}
		});
		popView.findViewById(R.id.pop_walk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionListener.walkingRouteTo(point.getlatlng());
			}
		});
		baiduMap.showInfoWindow(popView);
		return true;
	}

	@Override
	public void onMapClick(LatLng point) {
		// Hiding the pop first keeps a stale pop from showing while the search runs.
		baiduMap.hideInfoWindow();
		tapListener.onMapTapSearch(point);
	}
}
