/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Without the search service, every reverse geocode answers not found. */
public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		// Calls the listener before returning; the SDK's GeoCoder sends a request and delivers its
		// result afterwards.
		if (listener != null) {
			ReverseGeoCodeResult result = new ReverseGeoCodeResult();
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
			listener.onGetReverseGeoCodeResult(result);
		}
	}

	public void destroy() {
		listener = null;
	}
}
