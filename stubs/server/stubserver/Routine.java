/*
 * Stand-in server endpoints for the daily routine, all for a signed-in user: the home and company
 * addresses (coltroad), and the trip schedules of each road type (tripsche).
 */
package stubserver;

import static stubserver.StubServer.APP;
import static stubserver.StubServer.answer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Routine {
	private final StubServer server;
	/** user id → road type → address */
	private final Map<String, Map<String, Map<String, Object>>> addresses = new HashMap<String, Map<String, Map<String, Object>>>();
	/** user id → road type → schedule */
	private final Map<String, Map<String, Map<String, Object>>> schedules = new HashMap<String, Map<String, Map<String, Object>>>();
	private int lastId;

	interface UserEndpoint {
		Object answer(Map<String, String> params, Map<String, Map<String, Object>> saved);
	}

	Routine(StubServer server) {
		this.server = server;
		server.on(APP + "api/collect/coltroad/data.json", forUser(addresses, (p, saved) -> addressAnswer(saved.get(p.get("roadType")))));
		server.on(APP + "api/collect/coltroad.json", forUser(addresses, this::saveAddress));
		server.on(APP + "api/collect/tripsche/data.json", this::schedule);
		server.on(APP + "api/collect/tripsche.json", forUser(schedules, this::saveSchedule));
	}

	private StubServer.Endpoint forUser(Map<String, Map<String, Map<String, Object>>> store, UserEndpoint endpoint) {
		return params -> {
			String userId = server.userOf(params);
			return userId == null ? StubServer.timeout()
					: endpoint.answer(params, store.computeIfAbsent(userId, id -> new LinkedHashMap<String, Map<String, Object>>()));
		};
	}

	private static Object addressAnswer(Map<String, Object> address) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		if (address != null) {
			found.add(address);
		}
		return answer("json", answer("success", true), "RETDATA", found);
	}

	/** action add: the address of the road type at path; del: the address coltRoadId. */
	private Object saveAddress(Map<String, String> params, Map<String, Map<String, Object>> saved) {
		if ("del".equals(params.get("action"))) {
			boolean removed = saved.values().removeIf(address -> address.get("coltRoadId").equals(params.get("coltRoadId")));
			return answer("success", removed, "message", removed ? "地址已删除" : "没有该地址");
		}
		JsonObject path = StubServer.GSON.fromJson(params.get("path"), JsonObject.class);
		Map<String, Object> address = answer("CTYPE", params.get("roadType"), "roadType", params.get("roadType"),
				"coltRoadId", String.valueOf(++lastId), "pubUserId", server.userOf(params), "provinceName", "山西省",
				"cityName", params.get("cityName"), "districtName", "", "roadName", path.get("roadName").getAsString(),
				"geoLat", path.get("geoLat").getAsString(), "geoLon", path.get("geoLon").getAsString());
		saved.put(params.get("roadType"), address);
		return addressAnswer(address);
	}

	/** The road type's schedule, with the roads of the address of that road type. */
	private Object schedule(Map<String, String> params) {
		String userId = server.userOf(params);
		Map<String, Object> schedule = userId == null || !schedules.containsKey(userId) ? null
				: schedules.get(userId).get(params.get("roadType"));
		if (schedule == null) {
			return answer("success", "false");
		}
		List<Object> roads = new ArrayList<Object>();
		Map<String, Object> address = addresses.getOrDefault(userId, new HashMap<String, Map<String, Object>>()).get(params.get("roadType"));
		if (address != null) {
			roads.add(address);
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>(schedule);
		result.put("coltroads", roads);
		return answer("success", "true", "result", result);
	}

	/** action add: the road type's schedule; del: the schedule tripScheId. */
	private Object saveSchedule(Map<String, String> params, Map<String, Map<String, Object>> saved) {
		if ("del".equals(params.get("action"))) {
			boolean removed = saved.values().removeIf(schedule -> schedule.get("tripScheId").equals(params.get("tripScheId")));
			return answer("success", removed, "message", removed ? "行程已删除" : "没有该行程");
		}
		saved.put(params.get("roadType"), answer("tripType", params.get("roadType"), "startTime", params.get("startTime"),
				"tripSche", params.get("tripSche"), "tripScheId", String.valueOf(++lastId)));
		return answer("success", true, "message", "行程已保存");
	}
}
