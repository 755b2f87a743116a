/*
 * Keeps one BusRoute in a static field shared across the process. Setting a route replaces the old
 * one, and setting null clears it.
 */
package com.welvitor.jzt.config;

import com.welvitor.jzt.bus.model.BusRoute;

public class BusRouteHolder {
	private static BusRoute busRoute;
	
	public static BusRoute getBusRoute() {
		return busRoute;
	}
	
	/**
	 * 先将原busRoute置为null，再将形参赋值给它。
	 */
	public static void setBusRoute(BusRoute route) {
		busRoute = null;
		busRoute = route;
	}
}
