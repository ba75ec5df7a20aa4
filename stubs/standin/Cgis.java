/*
 * The gateway CGIs of the start chain, the home screen, accounts, rooms, modes, devices, the family
 * page, delayed actions, the local CIE (arming, zones) and cameras, at the gateway stand-in (stand-in
 * behaviour, not the gateway's firmware): each reads the query the app sends and answers from, or
 * changes, the House. Device class operations are in Devices, the rest in Extras and Cloud.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Cgis {

	private Cgis() {
	}

	static JsonObject status(int status) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		return o;
	}

	static JsonObject ok() {
		return status(0);
	}

	static JsonObject param1(int value) {
		JsonObject o = new JsonObject();
		o.addProperty("param1", value);
		return o;
	}

	static Integer intOrNull(Map<String, String> q, String key) {
		String v = q.get(key);
		try {
			return v == null ? null : Integer.valueOf(v.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A whole number from the query; 0 when absent or not a number (the app sends null as 0). */
	static int num(Map<String, String> q, String key) {
		Integer v = intOrNull(q, key);
		return v == null ? 0 : v;
	}

	static String str(Map<String, String> q, String key) {
		String v = q.get(key);
		return v == null ? "" : v;
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v instanceof JsonElement) {
				o.add((String) kv[i], (JsonElement) v);
			} else if (v instanceof Number) {
				o.addProperty((String) kv[i], (Number) v);
			} else if (v instanceof Boolean) {
				o.addProperty((String) kv[i], (Boolean) v);
			} else {
				o.addProperty((String) kv[i], String.valueOf(v));
			}
		}
		return o;
	}

	/** Arms or disarms the local CIE; returns the arm mode (CIEArmStatus: 0 off, 1 day, 2 night, 3 all). */
	static int arm(House h, String operation) {
		int mode;
		switch (operation) {
		case "DisArm":
			mode = 0;
			break;
		case "ArmDayZone":
			mode = 1;
			break;
		case "ArmNightZone":
			mode = 2;
			break;
		default:
			mode = 3;
			break;
		}
		h.set("arm_mode", mode);
		for (JsonObject cie : h.endpoints(1024)) {
			h.devparam(cie).addProperty("armStatus", mode);
			// the CIE reports its new arm state (msgtype 33)
			h.send(obj("msgtype", 33, "IEEE", cie.get("ieee").getAsString(), "EP", cie.get("ep").getAsString(),
					"status", new String[] { "DisArm", "DayArm", "NightArm", "ArmAllZone" }[mode]));
		}
		return mode;
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		registerAccount(g, h);
		registerRooms(g, h);
		registerModes(g, h);
		registerDevices(g, h);
		registerFamilyPage(g, h, "FamilyPage", "family");
		registerFamilyPage(g, h, "SmartPage", "smart");
		registerDelayActions(g, h);
		registerSecurity(g, h);
		registerCameras(g, h);
	}

	// ---- account and house ----

	static void registerAccount(GatewayStandIn g, House h) {
		g.cgi("LoginUserInfo", q -> status(Login.check(h, q)));
		g.cgi("adduser", q -> {
			String name = str(q, "username").isEmpty() || str(q, "username").equals("0") ? str(q, "usercode") : str(q, "username");
			if (h.get("invite_code") == null || !h.get("invite_code").equals(str(q, "invite_code"))) {
				return status(-1);
			}
			if (h.user(name) != null) {
				return status(-4);
			}
			String pw = Login.plain(h, str(q, "password"));
			if (pw == null || !pw.equals(Login.plain(h, str(q, "verify_password")))) {
				return status(-2);
			}
			h.list("users").add(obj("name", name, "password", pw, "usercode", str(q, "usercode"), "email", str(q, "email")));
			return ok();
		});
		g.cgi("ModifyUserInfo", q -> Login.change(h, q));
		g.cgi("InitSetUser", q -> Login.change(h, q));
		g.cgi("SetWiFiSSIDandPassWord", q -> {
			h.data.add("wifi", obj("ssid", str(q, "WIFINAME"), "encode", str(q, "EnCodeMode"), "password", Login.plain(h, str(q, "PassWord"))));
			return ok();
		});
		g.cgi("GetUserDataInfo", q -> {
			JsonArray a = new JsonArray();
			for (JsonElement e : h.list("users")) {
				a.add(obj("username", e.getAsJsonObject().get("name").getAsString()));
			}
			return a;
		});
		g.cgi("CreateInviteCode", q -> {
			String code = String.valueOf(100000 + (int) (System.currentTimeMillis() % 900000));
			h.set("invite_code", code);
			return obj("invite", code);
		});
		g.cgi("GetHouseData", q -> obj("name", h.get("house_name")));
		g.cgi("SetHouseName", q -> {
			h.set("house_name", str(q, "name"));
			return ok();
		});
		g.cgi("zbGetTime", q -> obj("time", h.get("time") != null ? h.get("time") : House.now()));
		g.cgi("SetSystemSynchronismTime", q -> {
			h.set("time", str(q, "settime"));
			return ok();
		});
		g.cgi("checkHasUpdateVersion", q -> {
			JsonObject u = h.data.getAsJsonObject("firmware_update");
			return u != null ? u : obj("version", "", "update_time", "", "description", "", "id", 0);
		});
		g.cgi("startUpdataVersion", q -> {
			JsonObject u = h.data.getAsJsonObject("firmware_update");
			if (u == null || u.get("id").getAsInt() != num(q, "id")) {
				return status(1);
			}
			// the gateway loads the firmware, reporting its progress (msgtype 52) each second, and then runs the new version
			Thread t = new Thread(() -> {
				for (int progress = 0; progress <= 100; progress += 25) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
					h.send(obj("msgtype", 52, "progress", progress));
				}
				h.set("firmware_version", u.get("version").getAsString());
				h.data.remove("firmware_update");
			}, "firmware-update");
			t.setDaemon(true);
			t.start();
			return ok();
		});
		g.cgi("getSummary", q -> {
			int online = 0;
			int total = 0;
			for (JsonElement e : h.list("endpoints")) {
				JsonObject o = e.getAsJsonObject();
				if (!o.get("nwk_addr").getAsString().equals("0000")) {
					total++;
					online += o.has("online") && o.get("online").getAsInt() == 0 ? 0 : 1;
				}
			}
			int zones = h.endpoints(1026).size();
			int trouble = 0;
			for (JsonObject z : h.endpoints(1026)) {
				trouble += Devices.intOf(h.devparam(z), "zone_status") != 0 ? 1 : 0;
			}
			return obj("indoor_temp", h.getInt("indoor_temp", 22), "outdoor_temp", h.getInt("outdoor_temp", 18),
					"total_device_count", total, "online_device_count", online, "offline_device_count", total - online,
					"total_zones_count", zones, "ok_zones_count", zones - trouble, "trouble_zones_count", trouble,
					"total_rooms_count", h.list("rooms").size());
		});
		g.cgi("GetDeviceStatusCount", q -> {
			JsonObject s = g.handler("getSummary").handle(q).getAsJsonObject();
			JsonArray a = new JsonArray();
			a.add(obj("online_count", s.get("online_device_count").getAsInt(), "offline_count", s.get("offline_device_count").getAsInt()));
			return a;
		});
	}

	// ---- rooms ----

	static void registerRooms(GatewayStandIn g, House h) {
		g.cgi("getAllRoomInfo", q -> {
			JsonArray a = new JsonArray();
			for (JsonElement r : h.list("rooms")) {
				a.add(obj("room", r));
			}
			return a;
		});
		g.cgi("zbAddRoomDataMain", q -> {
			int rid = num(q, "rid");
			JsonObject room = h.find("rooms", "romm_id", rid);
			if (room == null) {
				room = obj("romm_id", h.nextId("rooms", "romm_id"));
				h.list("rooms").add(room);
			}
			room.addProperty("room_name", str(q, "roomname"));
			room.addProperty("room_pic", str(q, "roompic"));
			for (String k : new String[] { "temperature", "humidity", "phone" }) {
				if (q.containsKey(k)) {
					room.addProperty(k, q.get(k));
				}
			}
			for (String k : new String[] { "temp_clause", "hum_clause", "active_warn" }) {
				if (q.containsKey(k)) {
					room.addProperty(k, num(q, k));
				}
			}
			return ok();
		});
		g.cgi("zbDeleteRoomDataMainByID", q -> {
			int rid = num(q, "rid");
			if (!h.remove("rooms", "romm_id", rid)) {
				return status(1);
			}
			// the room's devices and modes go back to "no room"
			for (JsonElement e : h.list("endpoints")) {
				if (e.getAsJsonObject().get("rid").getAsInt() == rid) {
					e.getAsJsonObject().addProperty("rid", -1);
				}
			}
			for (JsonElement e : h.list("modes")) {
				if (e.getAsJsonObject().get("mode_roomid").getAsInt() == rid) {
					e.getAsJsonObject().addProperty("mode_roomid", -1);
				}
			}
			return ok();
		});
		g.cgi("ModifyDeviceRoomId", q -> {
			JsonObject ep = h.endpoint(q.get("ieee"), q.get("ep"));
			if (ep == null) {
				return status(1);
			}
			ep.addProperty("rid", num(q, "new_roomid"));
			return ok();
		});
		g.cgi("ModifyModeRoomId", q -> {
			JsonObject m = h.find("modes", "mode_id", num(q, "modeid"));
			if (m == null) {
				return status(1);
			}
			m.addProperty("mode_roomid", num(q, "new_roomid"));
			return ok();
		});
		g.cgi("GetRoomTempAndhumidity", q -> {
			JsonObject r = h.find("rooms", "romm_id", num(q, "room"));
			return r == null ? status(1) : obj("temperature", r.has("temperature") ? r.get("temperature").getAsString() : "22",
					"humidity", r.has("humidity") ? r.get("humidity").getAsString() : "45");
		});
	}

	// ---- modes and scenes ----

	static void registerModes(GatewayStandIn g, House h) {
		g.cgi("getRoomAllModeInfo", q -> {
			int room = num(q, "roomindex");
			JsonArray a = new JsonArray();
			for (JsonElement m : h.list("modes")) {
				if (room < 0 || m.getAsJsonObject().get("mode_roomid").getAsInt() == room) {
					a.add(obj("mode", m));
				}
			}
			return a;
		});
		g.cgi("zbDoMode", q -> {
			JsonObject m = h.find("modes", "mode_id", num(q, "modeid"));
			if (m == null) {
				return obj("domodestatus", 1);
			}
			h.set("current_mode", m.get("mode_id").getAsInt());
			// the mode's actions: endpoints switched on or off ("actions":[{ieee,ep,on_off_status}])
			if (m.has("actions")) {
				for (JsonElement a : m.getAsJsonArray("actions")) {
					JsonObject act = a.getAsJsonObject();
					JsonObject ep = h.endpoint(act.get("ieee").getAsString(), act.get("ep").getAsString());
					if (ep != null) {
						Devices.setOnOff(h, ep, act.get("on_off_status").getAsInt());
					}
				}
			}
			h.send(obj("msgtype", 20, "roomid", m.get("mode_roomid").getAsInt(), "modeid", m.get("mode_id").getAsInt()));
			return obj("domodestatus", 0);
		});
		g.cgi("GetModeSceneData", q -> h.list("scenes"));
		g.cgi("getModeFile", q -> status(h.list("modes").size() > 0 ? 0 : 1));
	}

	// ---- endpoints and the ZigBee network ----

	static void registerDevices(GatewayStandIn g, House h) {
		g.cgi("getendpoint", q -> h.endpointsJson((Integer) null));
		g.cgi("getEPByRoomIndex", q -> h.endpointsJson(num(q, "roomindex")));
		// msg lists the endpoints wanted as ieee_ep, comma separated
		g.cgi("queryEndpoint", q -> {
			List<JsonObject> eps = new ArrayList<JsonObject>();
			for (String key : str(q, "msg").split(",")) {
				String[] parts = key.split("_");
				JsonObject ep = parts.length == 2 ? h.endpoint(parts[0], parts[1]) : null;
				if (ep != null) {
					eps.add(ep);
				}
			}
			return h.endpointsJson(eps);
		});
		GatewayStandIn.Handler byIeee = q -> {
			List<JsonObject> eps = new ArrayList<JsonObject>();
			for (JsonElement e : h.list("endpoints")) {
				if (e.getAsJsonObject().get("ieee").getAsString().equalsIgnoreCase(str(q, "ieee"))) {
					eps.add(e.getAsJsonObject());
				}
			}
			return h.endpointsJson(eps);
		};
		g.cgi("GetEndpointByIeee", byIeee);
		g.cgi("zbGetEndPointByIEEE", byIeee);
		g.cgi("zbGetEndPointByIndex", q -> {
			JsonArray all = h.endpointsJson((Integer) null);
			int i = num(q, "index");
			return i >= 0 && i < all.size() ? all.get(i) : null;
		});
		g.cgi("getEndPointCount", q -> {
			int n = 0;
			for (JsonElement e : h.list("endpoints")) {
				n += e.getAsJsonObject().get("ieee").getAsString().equalsIgnoreCase(str(q, "ieee")) ? 1 : 0;
			}
			return obj("ieee", str(q, "ieee"), "count", n);
		});
		g.cgi("ChangeDeviceName", q -> {
			String name = q.containsKey("newname") ? str(q, "newname") : str(q, "name");
			boolean found = false;
			for (JsonElement e : h.list("endpoints")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("ieee").getAsString().equalsIgnoreCase(str(q, "ieee"))
						&& (!q.containsKey("ep") || House.epEquals(o.get("ep").getAsString(), q.get("ep")))) {
					o.addProperty("name", name);
					found = true;
				}
			}
			return status(found ? 0 : 1);
		});
		// the pictures the gateway holds for a device type (deviceid: the type in four hex digits)
		g.cgi("GetDevicePicInfomation", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject pic : asObjects(h.list("device_pics"))) {
				if (pic.get("deviceid").getAsInt() == Integer.parseInt(str(q, "deviceid"), 16)) {
					a.add(pic);
				}
			}
			return a;
		});
		g.cgi("SetEPPicName", q -> {
			JsonObject ep = h.endpoint(q.get("ieee"), q.get("ep"));
			if (ep == null) {
				return status(1);
			}
			ep.addProperty("picname", str(q, "picname"));
			return ok();
		});
		g.cgi("deleteNode", q -> {
			String ieee = str(q, "ieee");
			boolean found = false;
			for (JsonObject o : new ArrayList<JsonObject>(asObjects(h.list("endpoints")))) {
				if (o.get("ieee").getAsString().equalsIgnoreCase(ieee)) {
					h.list("endpoints").remove(o);
					found = true;
				}
			}
			if (found) {
				h.send(obj("msgtype", 34, "IEEE", ieee));
			}
			return status(found ? 0 : 1);
		});
		g.cgi("zbAddDevice", q -> {
			// a device waiting to join (house.json "joinable") joins when its IEEE is given
			String ieee = str(q, "Dev_IEEE");
			JsonObject dev = h.find("joinable", "ieee", ieee);
			if (dev == null) {
				// no device with that IEEE answers: the failure carries its error code (1, not found)
				return obj("status", 1, "error_code", 1);
			}
			join(h, dev);
			return ok();
		});
		g.cgi("setPermitJoinOn", q -> {
			h.set("permit_join", num(q, "second"));
			// every device waiting to join joins while the network is open
			for (JsonObject dev : new ArrayList<JsonObject>(asObjects(h.list("joinable")))) {
				if (num(q, "second") > 0) {
					join(h, dev);
				}
			}
			return ok();
		});
		g.cgi("identifyDevice", q -> h.endpoint(q.get("ieee"), q.get("ep")) == null ? status(1) : ok());
		g.cgi("checkDeviceAlive", q -> {
			JsonObject ep = h.endpoint(q.get("ieee"), null);
			return obj("ret", ep != null && !(ep.has("online") && ep.get("online").getAsInt() == 0));
		});
		// a device that joined stays "unchecked" until the user confirms it (InitCheckDevice)
		g.cgi("InitCheckDevice", q -> {
			boolean found = false;
			for (JsonObject o : asObjects(h.list("endpoints"))) {
				if (o.get("ieee").getAsString().equalsIgnoreCase(str(q, "ieee"))) {
					o.remove("unchecked");
					found = true;
				}
			}
			return status(found ? 0 : 1);
		});
		g.cgi("GetInitCheckData", q -> {
			List<String> all = new ArrayList<String>();
			JsonArray uninit = new JsonArray();
			for (JsonObject o : asObjects(h.list("endpoints"))) {
				String ieee = o.get("ieee").getAsString();
				if (!o.get("nwk_addr").getAsString().equals("0000") && !all.contains(ieee)) {
					all.add(ieee);
					if (o.has("unchecked")) {
						uninit.add(ieee);
					}
				}
			}
			return obj("all_count", all.size(), "uninit_count", uninit.size(), "uninit_ieee_arr", uninit);
		});
		// initialising the network ends the gateway's set-up; it takes a second per device
		g.cgi("zbInitializeGS", q -> {
			h.stepUp = 0;
			return obj("time", g.handler("GetInitCheckData").handle(q).getAsJsonObject().get("all_count").getAsInt());
		});
		g.cgi("ReplaceDeviceIEEE", q -> {
			boolean found = false;
			for (JsonObject o : asObjects(h.list("endpoints"))) {
				if (o.get("ieee").getAsString().equalsIgnoreCase(str(q, "old_ieee"))) {
					o.addProperty("ieee", str(q, "new_ieee"));
					found = true;
				}
			}
			return status(found ? 0 : 1);
		});
		g.cgi("getZBNode", q -> {
			JsonArray a = new JsonArray();
			for (JsonElement e : h.endpointsJson((Integer) null)) {
				a.add(obj("node", e.getAsJsonObject().getAsJsonObject("devparam").get("node")));
			}
			return a;
		});
	}

	static List<JsonObject> asObjects(JsonArray a) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : a) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	/** A waiting device joins the network: it becomes an endpoint, not yet checked, and the app hears msgtype 29 and its announce. */
	static void join(House h, JsonObject dev) {
		h.list("joinable").remove(dev);
		dev.addProperty("unchecked", true);
		h.list("endpoints").add(dev);
		h.send(obj("msgtype", 29, "device", obj("ieee", dev.get("ieee").getAsString(), "ep", dev.get("ep").getAsString())));
		HouseSetup.announce(h, dev);
	}

	// ---- family page / smart page: modes and device shortcuts shown on the home page ----

	static void registerFamilyPage(GatewayStandIn g, House h, String cgi, String key) {
		g.cgi("get" + cgi + "ModeAndEP", q -> obj("modes", h.list(key + "_modes"), "eps", h.list(key + "_eps")));
		g.cgi("add" + cgi + "Mode", q -> {
			int id = num(q, "modeid");
			if (h.find("modes", "mode_id", id) == null) {
				return status(2);
			}
			for (JsonElement e : h.list(key + "_modes")) {
				if (e.getAsInt() == id) {
					return status(1);
				}
			}
			h.list(key + "_modes").add(id);
			return ok();
		});
		g.cgi("del" + cgi + "Mode", q -> {
			for (JsonElement e : h.list(key + "_modes")) {
				if (e.getAsInt() == num(q, "modeid")) {
					h.list(key + "_modes").remove(e);
					return ok();
				}
			}
			return status(1);
		});
		g.cgi("add" + cgi + "Ep", q -> {
			if (h.endpoint(q.get("ieee"), q.get("ep")) == null) {
				return status(2);
			}
			if (shortcut(h, key, str(q, "ieee"), str(q, "ep"), num(q, "irType")) == null) {
				h.list(key + "_eps").add(obj("ieee", str(q, "ieee"), "ep", str(q, "ep"), "irType", num(q, "irType"),
						"order", h.list(key + "_eps").size()));
				return ok();
			}
			return status(1);
		});
		g.cgi("del" + cgi + "Ep", q -> {
			JsonObject s = shortcut(h, key, str(q, "ieee"), str(q, "ep"), num(q, "irType"));
			return status(s != null && h.list(key + "_eps").remove(s) ? 0 : 1);
		});
		if (key.equals("family")) {
			// moves the source shortcut to the place of the destination shortcut
			g.cgi("orderFamilyPageEp", q -> {
				JsonObject src = shortcut(h, key, str(q, "srcIeee"), str(q, "srcEp"), num(q, "srcIrType"));
				JsonObject dst = shortcut(h, key, str(q, "destIeee"), str(q, "destEp"), num(q, "destIrType"));
				if (src == null || dst == null) {
					return status(1);
				}
				JsonArray eps = h.list(key + "_eps");
				int at = 0;
				for (int i = 0; i < eps.size(); i++) {
					if (eps.get(i) == dst) {
						at = i;
					}
				}
				eps.remove(src);
				List<JsonElement> items = new ArrayList<JsonElement>();
				for (JsonElement e : eps) {
					items.add(e);
				}
				items.add(at, src);
				while (eps.size() > 0) {
					eps.remove(0);
				}
				for (int i = 0; i < items.size(); i++) {
					items.get(i).getAsJsonObject().addProperty("order", i);
					eps.add(items.get(i));
				}
				return ok();
			});
		}
	}

	static JsonObject shortcut(House h, String key, String ieee, String ep, int irType) {
		for (JsonObject o : asObjects(h.list(key + "_eps"))) {
			if (o.get("ieee").getAsString().equalsIgnoreCase(ieee) && House.epEquals(o.get("ep").getAsString(), ep)
					&& o.get("irType").getAsInt() == irType) {
				return o;
			}
		}
		return null;
	}

	// ---- delayed actions: a recorded CGI call (with '&' written as '@') run after a delay ----

	static void registerDelayActions(GatewayStandIn g, House h) {
		g.cgi("GetDelayActionData", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject o : asObjects(h.list("delay_actions"))) {
				a.add(obj("actionname", o.get("actionname").getAsString(), "delaytime", o.get("delaytime").getAsInt(),
						"actionid", o.get("actionid").getAsInt()));
			}
			return a;
		});
		g.cgi("SetDelayAction", q -> {
			if (str(q, "actname").isEmpty() || str(q, "httpdata").isEmpty()) {
				return status(1);
			}
			h.list("delay_actions").add(obj("actionid", h.nextId("delay_actions", "actionid"), "actionname", str(q, "actname"),
					"delaytime", num(q, "deltime"), "httpdata", str(q, "httpdata")));
			return ok();
		});
		g.cgi("DelDelayAction", q -> status(h.remove("delay_actions", "actionid", num(q, "actionid")) ? 0 : 1));
	}

	// ---- the local CIE: arming, zones ----

	static JsonObject zoneRec(House h, JsonObject z, int index) {
		JsonObject p = h.devparam(z);
		int alarm = Devices.intOf(p, "zone_status");
		JsonObject status = obj("balarm1", alarm != 0, "balarm2", false, "btamper", false,
				"bbatterlylow", z.has("battery") && z.get("battery").getAsInt() < 10, "bsupervisionreports", false,
				"brestorereports", false, "btrouble", false, "bactrouble", false,
				"batterylevel", z.has("battery") ? z.get("battery").getAsInt() : 100);
		JsonObject rec = obj("bexist", true, "bbypass", Devices.intOf(p, "bypass") != 0, "bdayzone", Devices.intOf(p, "day_zone") != 0,
				"btrouble", false, "heartbeatcount", 0);
		JsonObject cie = obj("zoneid", index, "bused", true, "btrouble", false, "zonetype", Devices.intOf(p, "zone_type"),
				"ieee", z.get("ieee").getAsString(), "nwkaddr", z.get("nwk_addr").getAsString(), "ep", z.get("ep").getAsString(),
				"manufacturecode", "0000", "zonestatus", status, "elserec", rec, "warnmode", Devices.intOf(p, "warning_status"),
				"zoneheartbeat", Devices.intOf(p, p.has("HeartBeatPeriod") ? "HeartBeatPeriod" : "heartbeatperiod") / 60);
		return obj("roomid", z.get("rid").getAsInt(), "cie_index", index, "cie", cie);
	}

	static JsonObject zoneById(House h, int id) {
		List<JsonObject> zones = h.endpoints(1026);
		return id >= 1 && id <= zones.size() ? zones.get(id - 1) : null;
	}

	static JsonObject zoneOf(House h, Map<String, String> q) {
		JsonObject z = h.endpoint(q.get("zone_ieee"), q.get("zone_ep"));
		return z != null && z.get("device_id").getAsInt() == 1026 ? z : null;
	}

	static void registerSecurity(GatewayStandIn g, House h) {
		g.cgi("GetLocalCIEList", q -> {
			JsonArray a = new JsonArray();
			List<JsonObject> zones = h.endpoints(1026);
			for (int i = 0; i < zones.size(); i++) {
				a.add(zoneRec(h, zones.get(i), i + 1));
			}
			return a;
		});
		g.cgi("localIASCIEOperation", q -> {
			JsonObject cie = h.endpoints(1024).isEmpty() ? null : h.endpoints(1024).get(0);
			if (cie == null) {
				return null;
			}
			if (q.containsKey("zone_ieee")) {
				// ZoneDataParams: the zone id of a zone endpoint
				JsonObject z = zoneOf(h, q);
				return z == null ? param1(-1) : param1(h.endpoints(1026).indexOf(z) + 1);
			}
			int op = num(q, "operatortype");
			JsonObject p = h.devparam(cie);
			JsonObject zone = zoneById(h, num(q, "param1"));
			switch (op) {
			case 0:
			case 1:
			case 2:
				// GetIEEE, GetEP, GetNwkAddr
				return obj("ieee", cie.get("ieee").getAsString(), "ep", cie.get("ep").getAsString(),
						"nwk_addr", cie.get("nwk_addr").getAsString(), "param1", 0);
			case 3:
				return param1(Devices.intOf(p, "heart_beat"));
			case 4:
				p.addProperty("heart_beat", num(q, "param1"));
				return param1(0);
			case 5:
			case 19:
				return param1(h.getInt("arm_mode", 0));
			case 6:
				return param1(arm(h, "DisArm"));
			case 7:
			case 8:
				return param1(arm(h, "ArmAllZones"));
			case 17:
				return param1(arm(h, "ArmDayZone"));
			case 18:
				return param1(arm(h, "ArmNightZone"));
			case 9:
			case 10:
			case 11:
				h.tripZone(cie.get("ieee").getAsString(), cie.get("ep").getAsString(), String.valueOf(op - 7),
						op == 9 ? "Emergency" : op == 10 ? "Fire" : "Panic");
				return param1(0);
			case 12:
			case 13:
				// ByPassZone, UnByPassZone: 1 done, as the app's callers read it, 2 no such zone
				if (zone == null) {
					return param1(2);
				}
				h.devparam(zone).addProperty("bypass", op == 12 ? 1 : 0);
				return param1(1);
			case 14:
				if (zone == null) {
					return param1(1);
				}
				h.list("endpoints").remove(zone);
				return param1(0);
			case 15:
				return param1(h.endpoints(1026).size());
			case 16:
				if (zone == null) {
					return param1(1);
				}
				h.devparam(zone).addProperty("day_zone", num(q, "param2"));
				return param1(0);
			case 20:
				p.addProperty("doorbell", num(q, "param1"));
				return param1(0);
			case 21:
				return param1(Devices.intOf(p, "doorbell"));
			case 22:
				p.addProperty("check_arm_time", num(q, "param1"));
				return param1(0);
			case 23:
				return param1(Devices.intOf(p, "check_arm_time"));
			default:
				return null;
			}
		});
		g.cgi("getLocalCIEHandle", q -> {
			JsonObject cie = h.endpoints(1024).get(0);
			return obj("zu_ieee", cie.get("ieee").getAsString(), "zu_nwk", cie.get("nwk_addr").getAsString(),
					"zu_ep", cie.get("ep").getAsString(), "all_zones_status", h.getInt("arm_mode", 0),
					"loss_heart_beat_max", 3, "heart_beat_period", Devices.intOf(h.devparam(cie), "heart_beat"),
					"doorbellflag", Devices.intOf(h.devparam(cie), "doorbell"));
		});
		g.cgi("localIASCIEGetZoneWarningStatus", q -> {
			JsonObject z = zoneOf(h, q);
			return z == null ? null : status(Devices.intOf(h.devparam(z), "warning_status"));
		});
		g.cgi("localIASCIESetZoneWarningStatus", q -> {
			JsonObject z = zoneOf(h, q);
			if (z == null) {
				return status(1);
			}
			h.devparam(z).addProperty("warning_status", num(q, "status"));
			return ok();
		});
		g.cgi("localIASCIESetZoneDayNightData", q -> {
			JsonObject z = zoneOf(h, q);
			if (z == null) {
				return param1(1);
			}
			h.devparam(z).addProperty("day_zone", num(q, "flag"));
			return param1(0);
		});
		g.cgi("localIASCIEUnEnroll", q -> {
			JsonObject z = zoneOf(h, q);
			return param1(z != null && h.list("endpoints").remove(z) ? 0 : 1);
		});
		g.cgi("GetCacheMessageQuantity", q -> obj("num", h.list("warnings").size()));
		g.cgi("GetCacheMessage", q -> {
			JsonArray a = new JsonArray();
			for (JsonElement w : h.list("warnings")) {
				a.add(obj("alarm", w));
			}
			return a;
		});
	}

	// ---- IP cameras (the list only; video is the camera SDKs' business) ----

	static void registerCameras(GatewayStandIn g, House h) {
		g.cgi("zbgetIPCameraInfo", q -> {
			int room = num(q, "roomindex");
			JsonArray a = new JsonArray();
			for (JsonObject c : asObjects(h.list("cameras"))) {
				if (room < 0 || c.get("roomid").getAsInt() == room) {
					// the camera's functions are on ("0") while it is online, off ("1") otherwise
					JsonObject r = c.deepCopy();
					r.addProperty("execute_flag", "online".equals(c.get("status").getAsString()) ? "0" : "1");
					a.add(r);
				}
			}
			return a;
		});
		g.cgi("zbdeleteIPCameraInfo", q -> status(h.list("cameras").remove(camera(h, str(q, "uuid"))) ? 0 : 1));
		g.cgi("zbChangeIpcamUserInformation", q -> {
			JsonObject c = camera(h, str(q, "uuid"));
			if (c == null) {
				return status(1);
			}
			c.addProperty("user_name", str(q, "new_ipcam_user"));
			c.addProperty("login_pwd", str(q, "new_ipcam_pwd"));
			return ok();
		});
		g.cgi("zbSetIpcamVideoMirrorAndFlip", q -> {
			JsonObject c = camera(h, str(q, "uuid"));
			if (c == null) {
				return status(1);
			}
			c.addProperty("mirror", str(q, "mirror"));
			c.addProperty("flip", str(q, "flip"));
			return ok();
		});
		g.cgi("zbManualSetIpcamInfo", q -> {
			JsonObject c = camera(h, str(q, "uuid"));
			if (c == null) {
				return status(1);
			}
			c.addProperty("roomid", num(q, "rid"));
			c.addProperty("ipcamname", str(q, "ipcamname"));
			return ok();
		});
		g.cgi("zbSetIpcamSerialNumber", q -> {
			JsonObject c = camera(h, str(q, "uuid"));
			if (c == null) {
				return status(1);
			}
			c.addProperty("serial_number", num(q, "serial_number"));
			return ok();
		});
		g.cgi("zbSearchIpcamInfo", q -> Cameras.search(h));
		g.cgi("zbgetIpcamSnapshot", q -> {
			JsonObject c = camera(h, str(q, "mac"));
			return c == null ? null : obj("picture", Cameras.snapshot(c.get("uuid").getAsString()));
		});
		// preset points per camera (mac = camera uuid)
		g.cgi("GetIpcamPresetPointList", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject p : asObjects(h.list("presets"))) {
				if (p.get("mac").getAsString().equalsIgnoreCase(str(q, "mac"))) {
					a.add(p);
				}
			}
			return a;
		});
		g.cgi("zbDeleteIpcamPresetPoint", q -> status(removePreset(h, "presets", q) ? 0 : 1));
		g.cgi("ChangePresetPointDisplayName", q -> {
			JsonObject p = preset(h, "presets", q);
			if (p == null) {
				return status(1);
			}
			p.addProperty("displayname", str(q, "displayname"));
			return ok();
		});
		g.cgi("GetIpcamBindPresetPointList", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject p : asObjects(h.list("preset_binds"))) {
				if (p.get("mac").getAsString().equalsIgnoreCase(str(q, "mac"))) {
					// a bind is listed with the current name of its preset point
					for (JsonObject point : asObjects(h.list("presets"))) {
						if (point.get("mac").getAsString().equalsIgnoreCase(str(q, "mac")) && point.get("presetname").equals(p.get("presetname"))) {
							p.addProperty("displayname", point.get("displayname").getAsString());
						}
					}
					a.add(p);
				}
			}
			return a;
		});
		g.cgi("zbAddIpcamBindPresetPoint", q -> {
			h.list("preset_binds").add(obj("presetname", str(q, "presetname"), "mac", str(q, "mac"), "ieee", str(q, "ieee"),
					"ep", str(q, "ep"), "displayname", str(q, "displayname")));
			return ok();
		});
		g.cgi("zbDeleteIpcamBindPresetPoint", q -> status(removePreset(h, "preset_binds", q) ? 0 : 1));
	}

	/** The camera of the uuid, sent whole or as the app reads it: the part of the camera's uuid after its last "-". */
	static JsonObject camera(House h, String uuid) {
		for (JsonObject c : asObjects(h.list("cameras"))) {
			String u = c.get("uuid").getAsString();
			if (u.equalsIgnoreCase(uuid) || u.substring(u.lastIndexOf("-") + 1).equalsIgnoreCase(uuid)) {
				return c;
			}
		}
		return null;
	}

	static JsonObject preset(House h, String list, Map<String, String> q) {
		for (JsonObject p : asObjects(h.list(list))) {
			if (p.get("mac").getAsString().equalsIgnoreCase(str(q, "mac"))
					&& p.get("presetname").getAsString().equals(str(q, "presetname"))) {
				return p;
			}
		}
		return null;
	}

	static boolean removePreset(House h, String list, Map<String, String> q) {
		JsonObject p = preset(h, list, q);
		return p != null && h.list(list).remove(p);
	}
}
