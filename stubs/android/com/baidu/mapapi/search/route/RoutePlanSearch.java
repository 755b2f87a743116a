/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;

/** A walking route is the straight line from the start to the end; without a start, none is found. */
public class RoutePlanSearch {
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers at once on the calling thread; the SDK answers later, once its route search ends.
	 */
	public void walkingSearch(WalkingRoutePlanOption option) {
		WalkingRouteResult result = new WalkingRouteResult();
		if (option.from.location == null || option.to.location == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			result.routeLines.add(new WalkingRouteLine(Arrays.asList(option.from.location, option.to.location)));
		}
		if (listener != null) {
			listener.onGetWalkingRouteResult(result);
		}
	}

	public void destroy() {
		listener = null;
	}
}
