/*
 * Stand-in server endpoints for buses, from the lines in stubdata.json: a line's stations in a
 * direction (flag 0 as listed, 1 reversed), where its buses are, arrival times at a station, the
 * user's collected stations, stations by name, feedback, and the home grid's cleared badges.
 */
package stubserver;

import static stubserver.StubServer.APP;
import static stubserver.StubServer.answer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Buses {
	/** Seconds a bus takes from one stop to the next. */
	static final int SECONDS_PER_STOP = 120;

	static class Line {
		String busLineId, busLineName;
		List<String> stations;
		List<List<Integer>> buses;

		List<String> stations(int flag) {
			List<String> names = new ArrayList<String>(stations);
			if (flag == 1) {
				java.util.Collections.reverse(names);
			}
			return names;
		}
	}

	private final StubServer server;
	final Map<String, Line> lines = new java.util.TreeMap<String, Line>();
	/** user id → collected stations */
	private final Map<String, List<Map<String, Object>>> collected = new HashMap<String, List<Map<String, Object>>>();
	private final List<String> feedback = new ArrayList<String>();
	/** home grid entries whose badge was cleared */
	private final java.util.Set<String> seenEntries = new java.util.HashSet<String>();
	private int lastCollectId;

	Buses(StubServer server, Line[] data) {
		this.server = server;
		for (Line line : data) {
			lines.put(line.busLineId, line);
		}
		server.on(APP + "api/bus/line.json", this::line);
		server.on(APP + "api/bus/position.json", p -> answer("buses", line(p, "busLineId").buses.get(flag(p))));
		server.on(APP + "api/bus/dura.json", this::arrivals);
		server.on(APP + "api/collect/station/list.json", this::collectedStations);
		server.on(APP + "api/collect/station.json", this::collect);
		server.on(APP + "api/collect/station/del.json", this::removeCollected);
		server.on(APP + "api/feedback.json", this::feedback);
		server.on(APP + "api/bus/stations.json", this::stations);
		server.on(APP + "api/badge/clear.json", p -> answer("success", seenEntries.add(p.get("entry"))));
	}

	/** Stations whose name holds the keyword, one row for each line and direction stopping there. */
	private Object stations(Map<String, String> params) {
		String keyword = params.get("keyword");
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Line line : lines.values()) {
			for (int flag = 0; flag < 2 && !keyword.isEmpty(); flag++) {
				List<String> names = line.stations(flag);
				for (int i = 0; i < names.size(); i++) {
					if (names.get(i).contains(keyword)) {
						found.add(answer("stationName", names.get(i), "stationId", line.busLineId + "_" + flag + "_" + (i + 1),
								"busLineId", line.busLineId, "busLineName", line.busLineName, "flag", flag, "strank", i + 1,
								"originName", names.get(0), "teminalName", names.get(names.size() - 1)));
					}
				}
			}
		}
		return found;
	}

	private Line line(Map<String, String> params, String key) {
		return lines.get(params.get(key));
	}

	private static int flag(Map<String, String> params) {
		return Integer.parseInt(params.get("flag"));
	}

	private Object line(Map<String, String> params) {
		Line line = line(params, "busLineId");
		if (line == null) {
			return answer("success", false);
		}
		List<String> names = line.stations(flag(params));
		List<Map<String, Object>> stations = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < names.size(); i++) {
			stations.add(answer("strank", i + 1, "stationName", names.get(i)));
		}
		return answer("success", true, "busLine", answer("flag", flag(params), "stations", stations),
				"originName", names.get(0), "teminalName", names.get(names.size() - 1));
	}

	/** The two nearest buses at or before the station: stops × the time per stop; -1 when none comes. */
	private Object arrivals(Map<String, String> params) {
		Line line = line(params, "busLineId");
		int strank = Integer.parseInt(params.get("strank"));
		List<Integer> stops = new ArrayList<Integer>();
		for (int bus : line.buses.get(flag(params))) {
			if (bus <= strank) {
				stops.add(strank - bus);
			}
		}
		stops.sort(null);
		List<Map<String, Object>> duras = new ArrayList<Map<String, Object>>();
		for (int count : stops.subList(0, Math.min(2, stops.size()))) {
			duras.add(answer("dura", count * SECONDS_PER_STOP, "stations", count));
		}
		if (duras.isEmpty()) {
			duras.add(answer("dura", -1, "stations", 0));
		}
		return answer("success", true, "busLineName", line.busLineName, "strank", String.valueOf(strank),
				"stationName", line.stations(flag(params)).get(strank - 1), "duras", duras);
	}

	private List<Map<String, Object>> collectedBy(String userId) {
		return collected.computeIfAbsent(userId, id -> new ArrayList<Map<String, Object>>());
	}

	private Object collectedStations(Map<String, String> params) {
		String userId = server.userOf(params);
		if (userId == null) {
			return StubServer.timeout();
		}
		List<Map<String, Object>> stations = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> station : collectedBy(userId)) {
			if (params.get("busLineId") == null || station.get("busLineId").equals(params.get("busLineId"))) {
				stations.add(station);
			}
		}
		return answer("success", "true", "result", stations, "jsonVo", answer("success", true), "busLines", stations);
	}

	private Object collect(Map<String, String> params) {
		String userId = server.userOf(params);
		if (userId == null) {
			return StubServer.timeout();
		}
		Line line = line(params, "busLineId");
		List<String> names = line.stations(flag(params));
		String strank = params.get("strank");
		for (Map<String, Object> station : collectedBy(userId)) {
			if (station.get("busLineId").equals(line.busLineId) && station.get("flag").equals(params.get("flag"))
					&& station.get("strank").equals(strank)) {
				return answer("success", false, "message", "该站点已收藏");
			}
		}
		String id = String.valueOf(++lastCollectId);
		collectedBy(userId).add(answer("coltStaId", id, "busLineId", line.busLineId, "busLineName", line.busLineName,
				"stationId", line.busLineId + "_" + params.get("flag") + "_" + strank,
				"busStaName", names.get(Integer.parseInt(strank) - 1), "originStaName", names.get(0),
				"teminalStaName", names.get(names.size() - 1), "strank", strank, "flag", params.get("flag")));
		return answer("success", true, "coltBusId", id, "jsonVo", answer("success", true, "message", "收藏成功"));
	}

	private Object removeCollected(Map<String, String> params) {
		String userId = server.userOf(params);
		if (userId == null) {
			return StubServer.timeout();
		}
		boolean removed = collectedBy(userId).removeIf(station -> station.get("coltStaId").equals(params.get("coltStaId")));
		return answer("success", removed, "message", removed ? "已取消收藏" : "没有该收藏");
	}

	private Object feedback(Map<String, String> params) {
		String content = params.get("content");
		if (content == null || content.trim().isEmpty()) {
			return answer("success", false, "message", "反馈内容为空");
		}
		feedback.add(content);
		return answer("success", true, "message", "感谢您的反馈（第" + feedback.size() + "条）");
	}
}
