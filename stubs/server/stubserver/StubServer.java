/*
 * Stand-in server: the app's backend (under /jinzhongWeb/) and the map's cloud nearby search
 * (/geosearch/v2/nearby), on 127.0.0.1:80. Users, sessions and what users save live in memory;
 * fixed data comes from stubdata.json beside this file. Every answer is computed from the request
 * and that state. Requests that need a user and carry no valid token answer success false with
 * timeout true. Run alone: see the README.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
	public static final String APP = "/jinzhongWeb/";

	interface Endpoint {
		Object answer(Map<String, String> params) throws Exception;
	}

	static final Gson GSON = new Gson();
	static final JsonObject DATA = GSON.fromJson(new InputStreamReader(
			StubServer.class.getResourceAsStream("/stubdata.json"), StandardCharsets.UTF_8), JsonObject.class);
	private static StubServer running;

	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	/** token → user id */
	final Map<String, String> sessions = new HashMap<String, String>();

	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			StubServer server = new StubServer();
			new Accounts(server, GSON.fromJson(DATA.get("users"), Accounts.User[].class));
			new Buses(server, GSON.fromJson(DATA.get("lines"), Buses.Line[].class));
			new Places(server, GSON.fromJson(DATA.get("places"), Places.Place[].class));
			new Routine(server);
			HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			http.createContext("/", server::handle);
			http.start();
			running = server;
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Stand-in server on http://127.0.0.1" + APP);
	}

	void on(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** The signed-in user's id, or null when the request's token is not a session's. */
	String userOf(Map<String, String> params) {
		return sessions.get(params.get("token"));
	}

	static Map<String, Object> answer(Object... keysAndValues) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			answer.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return answer;
	}

	static Map<String, Object> timeout() {
		return answer("success", false, "timeout", true, "message", "请先登录");
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
		int status = 200;
		String body;
		try {
			if (endpoint == null) {
				status = 404;
				body = GSON.toJson(answer("success", false, "message", "not found"));
			} else {
				body = GSON.toJson(endpoint.answer(params));
			}
		} catch (Exception e) {
			status = 500;
			body = GSON.toJson(answer("success", false, "message", String.valueOf(e)));
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void parse(String query, Map<String, String> params) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}
}
