/*
 * Gateway stand-in (not the gateway's firmware): the calls of devices, rooms and the house that the other stand-in files
 * do not answer, from and into the same House.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public final class HouseSetup {

	static final String TAG_IEEE = "00137A0000001020";
	static final String SWITCH_IEEE = "00137A0000001021";
	static final String REMOTE_IEEE = "00137A0000001022";

	private HouseSetup() {
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		// a key tag (model Z308E2ED) that a member of the house carries: the home-arrival register's device
		if (h.endpoint(TAG_IEEE, "01") == null) {
			h.list("endpoints").add(Cgis.obj("device_id", 12, "rid", -1, "picname", "d0100", "name", "Key tag", "ieee", TAG_IEEE,
					"ep", "01", "nwk_addr", "1A20", "model_id", "Z308E2ED", "battery", 80, "devparam", new JsonObject()));
		}
		// a wall switch that can be bound to the lamps and outlets
		if (h.endpoint(SWITCH_IEEE, "01") == null) {
			h.list("endpoints").add(Cgis.obj("device_id", 259, "rid", -1, "picname", "d0100", "name", "Wall switch", "ieee", SWITCH_IEEE,
					"ep", "01", "nwk_addr", "1A21", "model_id", "Z512A", "devparam", new JsonObject()));
		}
		// a Z503 scene remote whose keys (virtual endpoints 0E, 10, 11) each recall up to four scenes
		if (h.endpoint(REMOTE_IEEE, "01") == null) {
			h.list("endpoints").add(Cgis.obj("device_id", 6, "rid", -1, "picname", "d0100", "name", "Scene remote", "ieee", REMOTE_IEEE,
					"ep", "01", "nwk_addr", "1A22", "model_id", "Z503A", "battery", 90, "devparam", new JsonObject()));
		}
		registerHomeArrival(g, h);
		registerBinding(g, h);
		registerSceneKeys(g, h);
	}

	/**
	 * A device announces itself (msgtype 41), as it does when it joins or when its button is pressed:
	 * its IEEE, model, room. Returns the packet sent.
	 */
	public static JsonObject announce(House h, JsonObject dev) {
		JsonObject room = h.find("rooms", "romm_id", dev.get("rid").getAsInt());
		JsonObject o = Cgis.obj("msgtype", 41, "ieee", dev.get("ieee").getAsString(), "roomid", dev.get("rid").getAsInt(),
				"modeid", dev.get("model_id").getAsString(), "roomname", room == null ? "" : room.get("room_name").getAsString());
		h.send(o);
		return o;
	}

	// ---- Z503 scene keys: "scene_keys" holds the four group/scene pairs of a key; the answers come as push
	// msgtype 53 (callbackType 1 the key's scenes, 0 the result of configuring them) ----

	static void registerSceneKeys(GatewayStandIn g, House h) {
		g.cgi("ReadSceneConfigure", q -> {
			JsonObject key = sceneKey(h, Cgis.str(q, "ieee"), Cgis.str(q, "ep"));
			JsonArray list = new JsonArray();
			for (int i = 0; i < 4; i++) {
				list.add(Cgis.obj("groupid", key == null ? -1 : key.get("group_id_" + i).getAsInt(), "sceneid",
						key == null ? -1 : key.get("scene_id_" + i).getAsInt()));
			}
			h.send(Cgis.obj("msgtype", 53, "deviceID", 6, "callbackType", 1, "IEEE", Cgis.str(q, "ieee"), "EP", Cgis.str(q, "ep"),
					"value", Cgis.obj("count", list.size(), "list", list)));
			return Cgis.ok();
		});
		g.cgi("SceneConfigure", q -> {
			JsonObject key = sceneKey(h, Cgis.str(q, "ieee"), Cgis.str(q, "ep"));
			if (key == null) {
				key = Cgis.obj("ieee", Cgis.str(q, "ieee"), "ep", Cgis.str(q, "ep"));
				h.list("scene_keys").add(key);
			}
			for (int i = 0; i < 4; i++) {
				key.addProperty("group_id_" + i, Cgis.num(q, "group_id_" + i));
				key.addProperty("scene_id_" + i, Cgis.num(q, "scene_id_" + i));
			}
			h.send(Cgis.obj("msgtype", 53, "deviceID", 6, "callbackType", 0, "IEEE", Cgis.str(q, "ieee"), "EP", Cgis.str(q, "ep"), "value", 0));
			return Cgis.ok();
		});
	}

	static JsonObject sceneKey(House h, String ieee, String ep) {
		for (JsonObject k : Cgis.asObjects(h.list("scene_keys"))) {
			if (k.get("ieee").getAsString().equalsIgnoreCase(ieee) && k.get("ep").getAsString().equalsIgnoreCase(ep)) {
				return k;
			}
		}
		return null;
	}

	// ---- binding: the endpoints a switch can control (on/off 0006, level 0008 for dimmable ones) ----

	static void registerBinding(GatewayStandIn g, House h) {
		g.cgi("GetClientBasicBindData", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject ep : Cgis.asObjects(h.list("endpoints"))) {
				int id = ep.get("device_id").getAsInt();
				boolean onOff = id == 2 || id == 3 || id == 9 || id == 256 || id == 257 || id == 258;
				if (onOff && !ep.get("ieee").getAsString().equalsIgnoreCase(Cgis.str(q, "sourceieee"))) {
					String cids = id == 3 || id == 257 || id == 258 ? "00060008" : "0006";
					a.add(Cgis.obj("destieee", ep.get("ieee").getAsString(), "destep", ep.get("ep").getAsString(), "cidlist", cids,
							"cidcount", cids.length() / 4));
				}
			}
			return a;
		});
	}

	// ---- home-arrival register: who carries which tag ("device_checks") and by when they are due
	// ("device_check_times": type 0 arrival, 1 leaving) ----

	static void registerHomeArrival(GatewayStandIn g, House h) {
		g.cgi("GetDeviceCheckMain", q -> h.list("device_checks").deepCopy());
		g.cgi("GetDeviceCheckSub", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject t : Cgis.asObjects(h.list("device_check_times"))) {
				if (t.get("mid").getAsInt() == Cgis.num(q, "mid")) {
					a.add(t.deepCopy());
				}
			}
			return a;
		});
		g.cgi("AddDeviceCheckMainData", q -> {
			// mid -1 registers a new person; another mid edits that entry (an unknown one is refused with mid -1)
			int mid = Cgis.num(q, "mid");
			JsonObject m = mid == -1 ? Cgis.obj("mid", h.nextId("device_checks", "mid")) : h.find("device_checks", "mid", mid);
			if (m == null) {
				return Cgis.obj("mid", -1);
			}
			if (mid == -1) {
				h.list("device_checks").add(m);
			}
			m.addProperty("ieee", Cgis.str(q, "ieee"));
			m.addProperty("name", Cgis.str(q, "name"));
			m.addProperty("bArriveActive", Cgis.num(q, "bArriveActive"));
			m.addProperty("bLeaveActive", Cgis.num(q, "bLeaveActive"));
			return Cgis.obj("mid", m.get("mid").getAsInt());
		});
		g.cgi("DelDeviceCheckMainData", q -> {
			int mid = Cgis.num(q, "mid");
			for (JsonObject t : new ArrayList<JsonObject>(Cgis.asObjects(h.list("device_check_times")))) {
				if (t.get("mid").getAsInt() == mid) {
					h.list("device_check_times").remove(t);
				}
			}
			return Cgis.status(h.remove("device_checks", "mid", mid) ? 0 : 1);
		});
		g.cgi("ChangeDeviceCheckIEEEData", q -> {
			JsonObject m = h.find("device_checks", "ieee", Cgis.str(q, "old_ieee"));
			if (m == null) {
				return Cgis.status(1);
			}
			m.addProperty("ieee", Cgis.str(q, "new_ieee"));
			return Cgis.ok();
		});
		g.cgi("AddDeviceCheckSubData", q -> {
			// sub_id -1 adds a time window to the person mid; another sub_id changes that window
			int mid = Cgis.num(q, "mid");
			if (h.find("device_checks", "mid", mid) == null) {
				return Cgis.status(1);
			}
			JsonObject t = time(h, mid, Cgis.num(q, "sub_id"));
			if (t == null) {
				if (Cgis.num(q, "sub_id") != -1) {
					return Cgis.status(1);
				}
				t = Cgis.obj("mid", mid, "sub_id", h.nextId("device_check_times", "sub_id"));
				h.list("device_check_times").add(t);
			}
			t.addProperty("type", Cgis.num(q, "type"));
			t.addProperty("beginTime", Cgis.str(q, "beginTime"));
			t.addProperty("endTime", Cgis.str(q, "endTime"));
			t.addProperty("bActive", Cgis.num(q, "bActive"));
			t.addProperty("checked", Cgis.str(q, "checked"));
			return Cgis.ok();
		});
		g.cgi("DelDeviceCheckSubData", q -> {
			JsonObject t = time(h, Cgis.num(q, "mid"), Cgis.num(q, "sub_id"));
			return Cgis.status(t != null && h.list("device_check_times").remove(t) ? 0 : 1);
		});
	}

	static JsonObject time(House h, int mid, int subId) {
		for (JsonObject t : Cgis.asObjects(h.list("device_check_times"))) {
			if (t.get("mid").getAsInt() == mid && t.get("sub_id").getAsInt() == subId) {
				return t;
			}
		}
		return null;
	}
}
