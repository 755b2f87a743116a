/*
 * Stand-in server endpoints for places, from the places in stubdata.json: the map's cloud nearby
 * search (/geosearch/v2/nearby) and the signed-in user's collected points.
 */
package stubserver;

import static stubserver.StubServer.APP;
import static stubserver.StubServer.answer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Places {
	static class Place {
		String title, address, tel;
		double[] location;
		List<String> tags;
	}

	private final StubServer server;
	private final Place[] places;
	/** user id → collected points */
	private final Map<String, List<Map<String, String>>> collected = new HashMap<String, List<Map<String, String>>>();

	Places(StubServer server, Place[] places) {
		this.server = server;
		this.places = places;
		server.on("/geosearch/v2/nearby", this::nearby);
		server.on(APP + "api/collect/point.json", this::collect);
	}

	/** Places within radius metres of location ("longitude,latitude") having the tag, or else holding q. */
	private Object nearby(Map<String, String> params) {
		// No ak or geotable_id is asked for and every match comes back at once, unlike the cloud
		// search, which needs both keys and pages its contents.
		String[] center = params.get("location").split(",");
		double longitude = Double.parseDouble(center[0]), latitude = Double.parseDouble(center[1]);
		double radius = Double.parseDouble(params.get("radius"));
		String q = params.getOrDefault("q", ""), tags = params.getOrDefault("tags", "");
		List<Place> found = new ArrayList<Place>();
		for (Place place : places) {
			boolean matches = !tags.isEmpty() ? place.tags.contains(tags)
					: place.title.contains(q) || place.address.contains(q);
			if (matches && distance(latitude, longitude, place.location[1], place.location[0]) <= radius) {
				found.add(place);
			}
		}
		return answer("status", 0, "total", found.size(), "contents", found);
	}

	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private Object collect(Map<String, String> params) {
		String userId = server.userOf(params);
		if (userId == null) {
			return StubServer.timeout();
		}
		List<Map<String, String>> points = collected.computeIfAbsent(userId, id -> new ArrayList<Map<String, String>>());
		Map<String, String> point = new HashMap<String, String>(params);
		point.remove("token");
		if (points.contains(point)) {
			return answer("success", false, "message", "已经收藏过该地点");
		}
		points.add(point);
		return answer("success", true, "message", "收藏成功（类型" + params.get("busType") + "）");
	}
}
