/*
 * The proxy and cloud HTTP calls (/zigBeeDevice/<controller>/<name>.do, query json=...) at the gateway
 * stand-in (stand-in behaviour, not the cloud service): the proxy names this stand-in as the cloud (its
 * answer is in LocksCloud, with the XMPP channel when one is served); the rest answers from, or changes, the House (house.json "cloud": energy
 * devices, energy figures, regions, photos; the alarm history is the House's warnings).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class Cloud {

	private Cloud() {
	}

	/** The json= parameter the cloud calls send (an object); empty when absent or not JSON. */
	static JsonObject json(Map<String, String> q) {
		try {
			JsonElement e = JsonParser.parseString(Cgis.str(q, "json"));
			return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			return new JsonObject();
		}
	}

	static String text(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	static JsonObject cloud(House h) {
		if (!h.data.has("cloud")) {
			h.data.add("cloud", new JsonObject());
		}
		return h.data.getAsJsonObject("cloud");
	}

	static JsonArray cloudList(House h, String name) {
		if (!cloud(h).has(name)) {
			cloud(h).add(name, new JsonArray());
		}
		return cloud(h).getAsJsonArray(name);
	}

	static JsonObject result(int r) {
		return Cgis.obj("result", r);
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		// no WAN address is known: start-up stays on the LAN
		g.cloud("houseController/find", q -> new JsonArray());
		g.cloud("houseController/getSLPlatformInfo", q -> Cgis.obj("status", 1, "status_msg", "no platform"));
		g.cloud("ApponlineinfoController/addappinfo", q -> {
			cloudList(h, "app_logins").add(json(q));
			return result(1);
		});
		g.cloud("ApponlineinfoController/appfindad", q -> cloudList(h, "adverts"));
		g.cloud("userordermainController/addnewthirdpartuser", q -> {
			cloudList(h, "third_party_users").add(json(q));
			return result(0);
		});
		// energy: the devices whose consumption the cloud follows
		g.cloud("houseenergydeviceController/find", q -> {
			String type = text(json(q), "deviceType");
			JsonArray a = new JsonArray();
			for (JsonObject d : Cgis.asObjects(cloudList(h, "energy_devices"))) {
				if (type.isEmpty() || text(d, "deviceType").equals(type)) {
					a.add(d);
				}
			}
			return a;
		});
		g.cloud("houseenergydeviceController/addOrUpdate", q -> {
			JsonObject d = json(q);
			removeDevice(h, d);
			cloudList(h, "energy_devices").add(Cgis.obj("houseIeee", h.ieee(), "deviceType", text(d, "deviceType"),
					"ieee", text(d, "ieee"), "ep", text(d, "ep")));
			return result(1);
		});
		g.cloud("houseenergydeviceController/delete", q -> result(removeDevice(h, json(q)) ? 1 : 0));
		g.cloud("analysisController/findAll", q -> {
			JsonArray a = new JsonArray();
			a.add(cloud(h).has("energy") ? cloud(h).get("energy") : Cgis.obj("houseIEEE", h.ieee(), "energyYear", "0",
					"cashYear", "0", "energyMonth", "0", "cashMonth", "0", "powerAll", "0"));
			return Cgis.obj("total", a);
		});
		g.cloud("analysisController/findEach", q -> {
			JsonArray rows = cloudList(h, "energy_rows");
			float sum = 0;
			float max = 0;
			float min = Float.MAX_VALUE;
			for (JsonObject r : Cgis.asObjects(rows)) {
				float v = Float.parseFloat(text(r, "energyValue"));
				sum += v;
				max = Math.max(max, v);
				min = Math.min(min, v);
			}
			int n = rows.size();
			return Cgis.obj("records", rows, "summary", Cgis.obj("avgEnergyValue", n == 0 ? 0 : sum / n, "energyPrice", sum * 0.5f,
					"energyValue", sum, "maxEnergyValue", max, "minEnergyValue", n == 0 ? 0 : min));
		});
		g.cloud("analysisController/findRegion", q -> Cgis.obj("region", cloudList(h, "region_order")));
		g.cloud("regionController/find", q -> cloudList(h, "regions"));
		g.cloud("generalController/find", q -> cloud(h).has("energy_setting") ? cloud(h).get("energy_setting") : new JsonObject());
		g.cloud("generalController/add", q -> {
			cloud(h).add("energy_setting", json(q));
			return result(1);
		});
		g.cloud("energyreferencelibraryController/find", q -> cloudList(h, "energy_library"));
		g.cloud("priceparamreferencelibraryController/find", q -> cloud(h).has("energy_setting") ? cloud(h).get("energy_setting") : new JsonObject());
		g.cloud("analysisController/temperature_hum_valuelist", q -> {
			JsonObject p = json(q);
			return Cgis.obj("houseieee", h.ieee(), "roomid", text(p, "room_Id"), "starttime", text(p, "starttime"),
					"endtime", text(p, "endtime"), "type", text(p, "type"), "tem_min", 20, "tem_max", 24, "tem_avg", 22);
		});
		// alarm history: the alarms the gateway has pushed
		g.cloud("devicewarnhistoryHouseidYearController/getHistoryWarnData", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject w : Cgis.asObjects(h.list("warnings"))) {
				JsonObject m = w.deepCopy();
				m.addProperty("hourseieee", h.ieee());
				m.addProperty("room_id", text(w, "roomId"));
				a.add(m);
			}
			return a;
		});
		// camera photos kept in the cloud
		g.cloud("resourceController/getList", q -> Cgis.obj("result", 1, "getList", cloudList(h, "photos")));
		g.cloud("resourceController/dropres", q -> {
			String name = text(json(q), "resname");
			for (JsonObject p : Cgis.asObjects(cloudList(h, "photos"))) {
				if (text(p, "resname").equals(name)) {
					cloudList(h, "photos").remove(p);
					return result(1);
				}
			}
			return result(0);
		});
		g.cloud("getEmDeviceList", q -> Cgis.obj("emDeviceList", cloudList(h, "em_templates")));
	}

	static boolean removeDevice(House h, JsonObject d) {
		for (JsonObject o : Cgis.asObjects(cloudList(h, "energy_devices"))) {
			if (text(o, "ieee").equalsIgnoreCase(text(d, "ieee")) && text(o, "ep").equals(text(d, "ep"))) {
				return cloudList(h, "energy_devices").remove(o);
			}
		}
		return false;
	}
}
