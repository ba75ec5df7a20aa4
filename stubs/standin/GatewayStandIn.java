/*
 * Stand-in for the ZigBee home gateway, a device that can't be had here, and for the proxy/cloud HTTP
 * service the app reaches on the same host. It is not the gateway's firmware: it answers the CGI calls
 * the app's jobs make, from a house held in memory (seeded by house.json beside this file), in the
 * envelope the app reads (callback(json), request_id, response_params), and pushes state changes on the
 * gateway's push socket (127.0.0.1:5002, PushServer). A CGI it does not handle answers HTTP 404, which
 * the app reports as a failed request.
 *
 * Paths served (all on 127.0.0.1:<port>):
 *   /cgi-bin/rest/network/<name>.cgi?...     gateway CGIs (Cgis, Devices, Extras); getversion.cgi flat
 *   /zigBeeDevice/<controller>/<name>.do     proxy and cloud calls (Cloud), also when POSTed (json=...)
 *   /zigBeeDevice/controller/add_debug_log.do, /zigBeeDevice/controller/upload.do
 *                                            feedback and debug-log uploads (multipart POST; kept in
 *                                            House.list("feedback")), answered "success"
 *   /update/verV2.json, /update/<apkname>    the app-update server: set app_setting/UpdateSvr to
 *                                            http://127.0.0.1:<port>/update/
 * Set the app's RouterIP/ProxyIP to 127.0.0.1 and RouterPort/ProxyPort to <port> (the house file's settings).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

public class GatewayStandIn {

	public interface Handler {
		/** Returns response_params, or null when the call is not answered (HTTP 404). */
		JsonElement handle(Map<String, String> q);
	}

	public final House house;
	public final PushServer push;
	private final HttpServer http;
	private final RequestLineFront front;
	private final Map<String, Handler> cgis = new HashMap<String, Handler>();
	private final Map<String, Handler> dos = new HashMap<String, Handler>();

	public GatewayStandIn(int httpPort, int pushPort) throws IOException {
		house = House.load(GatewayStandIn.class.getResourceAsStream("/standin/house.json"));
		push = new PushServer(pushPort);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		front = new RequestLineFront(httpPort, () -> http.getAddress().getPort());
		house.push = push;
		http.createContext("/", this::serve);
		Cgis.register(this);
		Devices.register(this);
		Extras.register(this);
		Cloud.register(this);
		Account.register(this);
		HomeControl.register(this);
		ModeFiles.register(this);
		Alarms.register(this);
		LocksCloud.register(this);
		HouseSetup.register(this);
		IrEm.register(this);
		Cameras.register(this);
	}

	public void start() {
		push.start();
		http.start();
		front.start();
	}

	public void stop() {
		front.stop();
		http.stop(0);
		push.stop();
	}

	public int port() {
		return front.port();
	}

	public void cgi(String name, Handler h) {
		cgis.put(name.toLowerCase(), h);
	}

	public void cloud(String name, Handler h) {
		dos.put(name, h);
	}

	/** A path answered by its own exchange handler (a POST whose reply is not the JSONP envelope). */
	public void raw(String path, com.sun.net.httpserver.HttpHandler h) {
		http.createContext(path, h);
	}

	/** The handler of a CGI (name without .cgi), null if none. */
	public Handler handler(String name) {
		return cgis.get(name.toLowerCase());
	}

	// ---- for tests: the pushes a gateway sends on its own ----

	/** A zone alarms (door opened, motion): the alarm push msgtype 3. */
	public JsonObject tripZone(String ieee, String ep) {
		return house.tripZone(ieee, ep, "1", "Intrusion");
	}

	/** A battery device reports low battery: push msgtype 13. */
	public JsonObject lowBattery(String ieee, String ep) {
		return house.lowBattery(ieee, ep);
	}

	/** A device goes "online" or "offline": push msgtype 38. */
	public JsonObject statusChange(String ieee, String status) {
		return house.statusChange(ieee, status);
	}

	/** A learned IR code arrives from the IR controller: push msgtype 12. */
	public JsonObject irLearned(String ieee, String ep, int index, String name) {
		return Extras.irLearned(house, ieee, ep, index, name);
	}

	/** The requests the stand-in has seen ("GET /path {query}"), oldest first. */
	public java.util.List<String> requests() {
		return house.requests;
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String posted = "POST".equals(ex.getRequestMethod()) ? readAll(ex) : "";
		if (!posted.startsWith("--")) {
			q.putAll(query(posted));
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		String body = null;
		if (path.startsWith("/cgi-bin/rest/network/")) {
			if (name.equalsIgnoreCase("getversion.cgi")) {
				JsonObject v = new JsonObject();
				v.addProperty("cgi_version", "1.0");
				v.addProperty("house_ieee", house.ieee());
				v.addProperty("status", house.stepUp);
				body = v.toString();
			} else {
				JsonElement r = call(cgis.get(name.replace(".cgi", "").toLowerCase()), q);
				if (r != null) {
					body = envelope(r);
				}
			}
		} else if (path.equals("/zigBeeDevice/controller/add_debug_log.do") || path.equals("/zigBeeDevice/controller/upload.do")) {
			house.list("feedback").add(Cgis.obj("path", path, "bytes", posted.length(), "time", House.now()));
			reply(ex, 200, "{\"result\":\"success\"}");
			house.log(ex.getRequestMethod() + " " + path);
			return;
		} else if (path.startsWith("/update/")) {
			JsonObject u = house.data.getAsJsonObject("app_update");
			if (name.equals("verV2.json") && u != null) {
				JsonArray a = new JsonArray();
				a.add(u);
				reply(ex, 200, a.toString());
			} else if (u != null && name.equals(u.get("apkname").getAsString())) {
				reply(ex, 200, "stand-in package " + u.get("verName").getAsString());
			} else {
				reply(ex, 404, null);
			}
			house.log(ex.getRequestMethod() + " " + path);
			return;
		} else if (path.startsWith("/zigBeeDevice/")) {
			String key = path.substring("/zigBeeDevice/".length()).replace(".do", "");
			JsonElement r = call(dos.get(key), q);
			if (r != null) {
				body = envelope(r);
			}
		}
		house.log(ex.getRequestMethod() + " " + path + " " + q + (body == null ? " -> 404" : ""));
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		String cb = q.get("callback");
		reply(ex, 200, (cb == null ? "null" : cb) + "(" + body + ")");
	}

	static void reply(HttpExchange ex, int code, String text) throws IOException {
		if (text == null) {
			ex.sendResponseHeaders(code, -1);
			ex.close();
			return;
		}
		byte[] out = text.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** A handler that fails on a malformed query answers as not handled (HTTP 404). */
	private JsonElement call(Handler h, Map<String, String> q) {
		try {
			return h == null ? null : h.handle(q);
		} catch (RuntimeException e) {
			house.log("handler failed: " + e);
			return null;
		}
	}

	static String envelope(JsonElement params) {
		JsonObject o = new JsonObject();
		o.addProperty("request_id", "1");
		o.add("response_params", params);
		return o.toString();
	}

	static String readAll(HttpExchange ex) throws IOException {
		StringBuilder sb = new StringBuilder();
		InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8);
		char[] buf = new char[4096];
		int n;
		while ((n = r.read(buf)) > 0) {
			sb.append(buf, 0, n);
		}
		return sb.toString();
	}

	/** The app sends values un-encoded (spaces as %20); cloud calls send json= URL-encoded in GBK. */
	static Map<String, String> query(String raw) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (raw == null || raw.isEmpty()) {
			return m;
		}
		for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i);
			String v = i < 0 ? "" : kv.substring(i + 1);
			try {
				v = URLDecoder.decode(v, k.equals("json") ? "GBK" : "UTF-8");
			} catch (Exception e) {
				// a raw value that is not %-encoded stays as sent
			}
			m.put(k, v);
		}
		return m;
	}

	static JsonElement json(String s) {
		return JsonParser.parseString(s);
	}

	static final Gson GSON = new Gson();

	static JsonArray array(Iterable<? extends JsonElement> items) {
		JsonArray a = new JsonArray();
		for (JsonElement e : items) {
			a.add(e);
		}
		return a;
	}

	/** Starts the stand-ins by themselves: java standin.GatewayStandIn [httpPort]. */
	public static void main(String[] args) throws Exception {
		GatewayStandIn g = new GatewayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8090, PushServer.PORT);
		g.start();
		System.out.println("gateway stand-in on 127.0.0.1:" + g.port() + ", push on 127.0.0.1:" + PushServer.PORT);
	}
}
