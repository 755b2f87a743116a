/*
 * Handles a nearby search answer. Missing or empty contents go to onPoiResultEmpty, and the
 * markers already on the map stay. Otherwise the old markers are cleared, the results are shown,
 * and the tag and category are saved as search history.
 */
package com.welvitor.jzt.service;

import com.baidu.mapapi.model.LatLng;
import com.welvitor.jzt.util.http.ProgressCallback;
import com.welvitor.jzt.util.http.resultobj.ServiceResultInfo;

/** The cloud search's places near latLng, for the free text tag or the category. */
class NearbySearchCallback extends ProgressCallback<ServiceActivity> {
	private final String tag;
	private final String category;

	NearbySearchCallback(ServiceActivity activity, LatLng latLng, String tag, String category) {
		super(activity, ServiceResultInfo.class);
		this.tag = tag;
		this.category = category;
	}

	@Override
	protected void handle(Object response) {
		ServiceResultInfo result = (ServiceResultInfo) response;
		if (result.getcontents() == null || result.getcontents().isEmpty()) {
			activity.onPoiResultEmpty(null);
		} else {
			// Clearing before showResults keeps the previous search's markers from mixing with the
			// new ones.
			activity.serviceOverlay.clearPoints();
			activity.showResults(result);
			activity.saveSearchHistory(tag, category);
		}
	}
}
