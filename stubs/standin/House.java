/*
 * The house the gateway stand-in holds in memory (stand-in state, not the gateway's firmware): users,
 * rooms, modes, endpoints, zones, cameras, IR and EM data, seeded from house.json. Operations change it
 * and later reads return it. Pushes the gateway would send go out through the PushServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class House {

	public final JsonObject data;
	/** The gateway's set-up step reported by getversion.cgi (0 set up, 1000 default password). */
	public int stepUp = 0;
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	PushServer push;
	private int messageId = 1;

	House(JsonObject data) {
		this.data = data;
	}

	static House load(InputStream in) {
		return new House(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
	}

	void log(String line) {
		requests.add(line);
	}

	public String ieee() {
		return data.get("house_ieee").getAsString();
	}

	public JsonArray list(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonArray());
		}
		return data.getAsJsonArray(name);
	}

	/** A number or text the house keeps under a name (arm mode, house name ...). */
	public String get(String name) {
		return data.has(name) ? data.get(name).getAsString() : null;
	}

	public int getInt(String name, int dflt) {
		return data.has(name) ? data.get(name).getAsInt() : dflt;
	}

	public void set(String name, Object value) {
		if (value instanceof Number) {
			data.addProperty(name, (Number) value);
		} else {
			data.addProperty(name, String.valueOf(value));
		}
	}

	/** The first item of a list whose key holds the value (compared as text, case ignored). */
	public JsonObject find(String list, String key, Object value) {
		for (JsonElement e : list(list)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(key) && o.get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) {
				return o;
			}
		}
		return null;
	}

	public boolean remove(String list, String key, Object value) {
		JsonObject o = find(list, key, value);
		return o != null && list(list).remove(o);
	}

	/** The next free number for the key over the list's items. */
	public int nextId(String list, String key) {
		int max = 0;
		for (JsonElement e : list(list)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(key)) {
				max = Math.max(max, o.get(key).getAsInt());
			}
		}
		return max + 1;
	}

	public JsonObject user(String name) {
		return find("users", "name", name);
	}

	public JsonObject endpoint(String ieee, String ep) {
		for (JsonElement e : list("endpoints")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("ieee").getAsString().equalsIgnoreCase(String.valueOf(ieee))
					&& (ep == null || epEquals(o.get("ep").getAsString(), ep))) {
				return o;
			}
		}
		return null;
	}

	/** "1" and "01" name the same endpoint (the music CGI sends the endpoint as a number). */
	static boolean epEquals(String a, String b) {
		try {
			return Integer.parseInt(a, 16) == Integer.parseInt(b.trim(), 16);
		} catch (NumberFormatException e) {
			return a.equalsIgnoreCase(b);
		}
	}

	public List<JsonObject> endpoints(int deviceId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : list("endpoints")) {
			if (e.getAsJsonObject().get("device_id").getAsInt() == deviceId) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	public JsonObject devparam(JsonObject ep) {
		return ep.getAsJsonObject("devparam");
	}

	/** An endpoint as getendpoint.cgi reports it. */
	public JsonObject endpointJson(JsonObject ep, int index, int count) {
		JsonObject o = new JsonObject();
		o.addProperty("allcount", count);
		o.addProperty("curcount", index);
		o.addProperty("device_id", ep.get("device_id").getAsInt());
		o.addProperty("rid", ep.get("rid").getAsInt());
		o.addProperty("powersource", ep.has("battery") ? "3" : "1");
		o.addProperty("profileid", "0104");
		o.addProperty("picname", ep.get("picname").getAsString());
		o.addProperty("curpowersource", ep.has("battery") ? 3 : 1);
		o.addProperty("curpowersourcelevel", ep.has("battery") ? ep.get("battery").getAsInt() : 100);
		o.addProperty("device_level", 0);
		JsonObject p = devparam(ep).deepCopy();
		String model = ep.has("model_id") ? ep.get("model_id").getAsString() : "";
		if (!p.has("ep_model_id")) {
			// the inter model id (a function bitmap) where the house names one, else none
			p.addProperty("ep_model_id", "");
		}
		p.addProperty("ep", ep.get("ep").getAsString());
		p.addProperty("name", ep.get("name").getAsString());
		JsonObject node = new JsonObject();
		node.addProperty("ieee", ep.get("ieee").getAsString());
		node.addProperty("nwk_addr", ep.get("nwk_addr").getAsString());
		node.addProperty("name", ep.get("name").getAsString());
		// the node status as the app reads it: 0 online, 1 offline
		node.addProperty("status", ep.has("online") && ep.get("online").getAsInt() == 0 ? 1 : 0);
		node.addProperty("model_id", model);
		node.addProperty("solid_model_id", model);
		node.addProperty("manufactory", "stand-in");
		node.addProperty("node_type", ep.get("nwk_addr").getAsString().equals("0000") ? 0 : 1);
		p.add("node", node);
		o.add("devparam", p);
		return o;
	}

	public JsonArray endpointsJson(List<JsonObject> eps) {
		JsonArray a = new JsonArray();
		for (int i = 0; i < eps.size(); i++) {
			a.add(endpointJson(eps.get(i), i + 1, eps.size()));
		}
		return a;
	}

	/** Every endpoint (roomId null or negative) or those of one room. */
	public JsonArray endpointsJson(Integer roomId) {
		List<JsonObject> eps = new ArrayList<JsonObject>();
		for (JsonElement e : list("endpoints")) {
			if (roomId == null || roomId < 0 || e.getAsJsonObject().get("rid").getAsInt() == roomId) {
				eps.add(e.getAsJsonObject());
			}
		}
		return endpointsJson(eps);
	}

	// ---- pushes ----

	void send(JsonObject packet) {
		if (push != null) {
			push.send(packet.toString());
		}
	}

	/** msgtype 2: an attribute of an endpoint changed. */
	public void pushAttribute(JsonObject ep, String cluster, String attribute, String value, String name) {
		JsonObject o = new JsonObject();
		o.addProperty("msgtype", 2);
		o.addProperty("houseIEEE", ieee());
		o.addProperty("roomId", String.valueOf(ep.get("rid").getAsInt()));
		o.addProperty("deviceIeee", ep.get("ieee").getAsString());
		o.addProperty("deviceEp", ep.get("ep").getAsString());
		o.addProperty("clusterId", cluster);
		o.addProperty("attributeId", attribute);
		o.addProperty("value", value);
		o.addProperty("attributename", name);
		send(o);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	synchronized int nextMessageId() {
		return messageId++;
	}

	/**
	 * Trips a zone: the alarm push (msgtype 3, ZBWarningMessage) the gateway sends when a sensor
	 * alarms. wMode is the warning mode text (e.g. "1" intrusion). Returns the packet sent.
	 */
	public JsonObject tripZone(String ieee, String ep, String wMode, String description) {
		JsonObject zone = endpoint(ieee, ep);
		JsonObject cie = endpoints(1024).isEmpty() ? null : endpoints(1024).get(0);
		JsonObject o = new JsonObject();
		o.addProperty("msgtype", 3);
		o.addProperty("message_id", nextMessageId());
		o.addProperty("w_mode", wMode);
		o.addProperty("w_description", description);
		o.addProperty("home_id", ieee());
		o.addProperty("home_name", get("house_name"));
		int rid = zone == null ? -1 : zone.get("rid").getAsInt();
		JsonObject room = find("rooms", "romm_id", rid);
		o.addProperty("roomId", String.valueOf(rid));
		o.addProperty("room_name", room == null ? "" : room.get("room_name").getAsString());
		o.addProperty("zone_name", zone == null ? "" : zone.get("name").getAsString());
		o.addProperty("zone_ieee", ieee);
		o.addProperty("zone_ep", ep);
		o.addProperty("cie_name", cie == null ? "" : cie.get("name").getAsString());
		o.addProperty("cie_ieee", cie == null ? ieee() : cie.get("ieee").getAsString());
		o.addProperty("cie_ep", cie == null ? "01" : cie.get("ep").getAsString());
		o.addProperty("time", now());
		if (zone != null) {
			devparam(zone).addProperty("zone_status", 1);
		}
		list("warnings").add(o);
		Cameras.alarm(this, ieee, ep);
		send(o);
		return o;
	}

	/** msgtype 13: a battery device reports low battery. */
	public JsonObject lowBattery(String ieee, String ep) {
		JsonObject o = new JsonObject();
		o.addProperty("msgtype", 13);
		o.addProperty("message_id", nextMessageId());
		o.addProperty("IEEE", ieee);
		o.addProperty("EP", ep);
		o.addProperty("time", now());
		JsonObject e = endpoint(ieee, ep);
		if (e != null) {
			e.addProperty("battery", 5);
		}
		send(o);
		return o;
	}

	/** msgtype 38: a device went online or offline ("online" / "offline"). */
	public JsonObject statusChange(String ieee, String status) {
		for (JsonElement e : list("endpoints")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("ieee").getAsString().equalsIgnoreCase(ieee)) {
				o.addProperty("online", "online".equals(status) ? 1 : 0);
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("msgtype", 38);
		o.addProperty("ieee", ieee);
		o.addProperty("status", status);
		send(o);
		return o;
	}
}
