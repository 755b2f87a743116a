/* Stand-in for the map SDK (a renderer, a location device and a search service, not rebuilt): only the members the app calls. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
