/*
 * Stand-in for the ZigBee home gateway, a device that can't be had here, and for the proxy/cloud HTTP
 * service the app reaches on the same host. It is not the gateway's firmware: it answers the CGI calls
 * the app's jobs make, from a house held in memory (seeded by house.json beside this file), in the
 * envelope the app reads (callback(json), request_id, response_params), and pushes state changes on the
 * gateway's push socket (127.0.0.1:5002, PushServer). A CGI it does not handle answers HTTP 404, which
 * the app reports as a failed request.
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
	private final Map<String, Handler> cgis = new HashMap<String, Handler>();
	private final Map<String, Handler> dos = new HashMap<String, Handler>();

	public GatewayStandIn(int httpPort, int pushPort) throws IOException {
		house = House.load(GatewayStandIn.class.getResourceAsStream("/standin/house.json"));
		push = new PushServer(pushPort);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/", this::serve);
		Cgis.register(this);
	}

	public void start() {
		push.start();
		http.start();
	}

	public void stop() {
		http.stop(0);
		push.stop();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void cgi(String name, Handler h) {
		cgis.put(name.toLowerCase(), h);
	}

	public void cloud(String name, Handler h) {
		dos.put(name, h);
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		if ("POST".equals(ex.getRequestMethod())) {
			q.putAll(query(readAll(ex)));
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
				Handler h = cgis.get(name.replace(".cgi", "").toLowerCase());
				JsonElement r = h == null ? null : h.handle(q);
				if (r != null) {
					body = envelope(r);
				}
			}
		} else if (path.startsWith("/zigBeeDevice/")) {
			String key = path.substring("/zigBeeDevice/".length()).replace(".do", "");
			Handler h = dos.get(key);
			JsonElement r = h == null ? null : h.handle(q);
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
		byte[] out = ((cb == null ? "null" : cb) + "(" + body + ")").getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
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
				v = URLDecoder.decode(v.replace("+", "%2B"), k.equals("json") ? "GBK" : "UTF-8");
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
