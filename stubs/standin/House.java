/*
 * The house the gateway stand-in holds in memory (stand-in state, not the gateway's firmware): users,
 * rooms, modes and endpoints, seeded from house.json. Operations change it and later reads return it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class House {

	public final JsonObject data;
	/** The gateway's set-up step reported by getversion.cgi (0 set up, 1000 default password). */
	public int stepUp = 0;
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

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
		return data.getAsJsonArray(name);
	}

	public JsonObject user(String name) {
		for (JsonElement e : list("users")) {
			if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	public JsonObject endpoint(String ieee, String ep) {
		for (JsonElement e : list("endpoints")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("ieee").getAsString().equalsIgnoreCase(ieee) && o.get("ep").getAsString().equalsIgnoreCase(ep)) {
				return o;
			}
		}
		return null;
	}

	/** An endpoint as getendpoint.cgi reports it (HOST.md 2.2). */
	public JsonObject endpointJson(JsonObject ep, int index, int count) {
		JsonObject o = new JsonObject();
		o.addProperty("allcount", count);
		o.addProperty("curcount", index);
		o.addProperty("device_id", ep.get("device_id").getAsInt());
		o.addProperty("rid", ep.get("rid").getAsInt());
		o.addProperty("powersource", "1");
		o.addProperty("profileid", "0104");
		o.addProperty("picname", ep.get("picname").getAsString());
		o.addProperty("curpowersource", 1);
		o.addProperty("curpowersourcelevel", 100);
		o.addProperty("device_level", 0);
		JsonObject p = ep.getAsJsonObject("devparam").deepCopy();
		p.addProperty("ep_model_id", "");
		p.addProperty("ep", ep.get("ep").getAsString());
		p.addProperty("name", ep.get("name").getAsString());
		JsonObject node = new JsonObject();
		node.addProperty("ieee", ep.get("ieee").getAsString());
		node.addProperty("nwk_addr", ep.get("nwk_addr").getAsString());
		node.addProperty("name", ep.get("name").getAsString());
		node.addProperty("status", 1);
		node.addProperty("model_id", ep.has("model_id") ? ep.get("model_id").getAsString() : "");
		node.addProperty("solid_model_id", ep.has("model_id") ? ep.get("model_id").getAsString() : "");
		node.addProperty("node_type", 1);
		p.add("node", node);
		o.add("devparam", p);
		return o;
	}

	public JsonArray endpointsJson(Integer roomId) {
		List<JsonObject> eps = new ArrayList<JsonObject>();
		for (JsonElement e : list("endpoints")) {
			if (roomId == null || e.getAsJsonObject().get("rid").getAsInt() == roomId) {
				eps.add(e.getAsJsonObject());
			}
		}
		JsonArray a = new JsonArray();
		for (int i = 0; i < eps.size(); i++) {
			a.add(endpointJson(eps.get(i), i + 1, eps.size()));
		}
		return a;
	}
}
