/*
 * More gateway CGIs at the gateway stand-in (stand-in behaviour, not the gateway's firmware):
 * thermostats, the music device, door-lock users and remote opening, the IR controller and its code
 * library, EM (bus) devices, device bindings and per-device settings. Each answers from, or changes,
 * the House; state a device reports is pushed as attribute changes (msgtype 2) or as the device's callback.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Extras {

	private Extras() {
	}

	static JsonObject ep(House h, Map<String, String> q) {
		return h.endpoint(q.get("ieee"), q.get("ep"));
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		registerThermostat(g, h);
		registerMusic(g, h);
		registerDoorLocks(g, h);
		registerIr(g, h);
		registerEm(g, h);
		registerBindings(g, h);
		registerSettings(g, h);
	}

	// ---- thermostat: ThermostatOperation.cgi (ieee, ep, operatortype, param1..4, ThermostatType codes) ----

	static void registerThermostat(GatewayStandIn g, House h) {
		g.cgi("ThermostatOperation", q -> {
			JsonObject ep = ep(h, q);
			if (ep == null || ep.get("device_id").getAsInt() != 769) {
				return null;
			}
			JsonObject p = h.devparam(ep);
			int p1 = Cgis.num(q, "param1");
			switch (Cgis.num(q, "operatortype")) {
			case 1:
				// SetPointRaiseLower: param1 mode (0 heat, 1 cool, 2 both), param2 the step in degrees (0.5, -0.5)
				for (int m = 0; m < 2; m++) {
					if (p1 == m || p1 == 2) {
						p.addProperty(SETPOINTS[m][0], Devices.intOf(p, SETPOINTS[m][0]) + Math.round(Float.parseFloat(Cgis.str(q, "param2")) * 100));
						pushSetpoint(h, ep, m);
					}
				}
				break;
			case 2:
			case 4:
				h.pushAttribute(ep, "0201", "0000", degrees(Devices.intOf(p, "local_temperature")), "local_temperature");
				pushSetpoint(h, ep, 0);
				pushSetpoint(h, ep, 1);
				h.pushAttribute(ep, "0201", "001C", String.valueOf(Devices.intOf(p, "system_mode")), "system_mode");
				break;
			case 3:
				p.addProperty("system_mode", p1);
				h.pushAttribute(ep, "0201", "001C", String.valueOf(p1), "system_mode");
				break;
			case 7:
				h.pushAttribute(ep, "0405", "0000", String.valueOf(Devices.intOf(p, "humidity")), "humidity");
				break;
			case 8:
				p.addProperty("fan_mode", p1);
				// falls through: the thermostat reports the fan mode it holds, also as its callback (FanMode 25)
			case 9:
				h.pushAttribute(ep, "0202", "0000", String.valueOf(Devices.intOf(p, "fan_mode")), "fan_mode");
				thermostatCallback(h, ep, 25, String.valueOf(Devices.intOf(p, "fan_mode")));
				break;
			case 13:
				// setAutoModeTemp: param1 the temperature in degrees (22.5), kept in hundredths
				p.addProperty("auto_temp", Math.round(Float.parseFloat(Cgis.str(q, "param1")) * 100));
				p.addProperty("auto_temp2", Cgis.num(q, "param2"));
				break;
			case 14:
				// the thermostat reports its auto-mode temperature (GetAutoTemp 31) and its on/off state (GetAutoStatus 33)
				thermostatCallback(h, ep, 31, degrees(Devices.intOf(p, "auto_temp")));
				return Cgis.obj("status", 0, "status_msg", Devices.intOf(p, "auto_temp") + "," + Devices.intOf(p, "auto_temp2"));
			case 15:
				p.addProperty("auto_status", p1);
				thermostatCallback(h, ep, 33, String.valueOf(p1));
				break;
			case 16:
				thermostatCallback(h, ep, 33, String.valueOf(Devices.intOf(p, "auto_status")));
				return Cgis.status(Devices.intOf(p, "auto_status"));
			case 17:
				p.addProperty("fan_temp", p1);
				break;
			default:
				return null;
			}
			return Cgis.ok();
		});
		// the panel's six mode keys (devparam "work_type": 2 the keys run modes; "mode_keys": [{type, data}], type 1 = data
		// is a mode id, -1 unused), answered as a scene selector answers: callbackType 5 the work type, 1 the keys, 0 the
		// result of configuring them
		g.cgi("ReadCurrentWorkType", q -> ep(h, q) == null ? null : selector(h, ep(h, q), 5, Devices.intOf(h.devparam(ep(h, q)), "work_type")));
		g.cgi("ReadModeConfigure", q -> {
			JsonObject ep = ep(h, q);
			if (ep == null) {
				return null;
			}
			JsonArray keys = h.devparam(ep).has("mode_keys") ? h.devparam(ep).getAsJsonArray("mode_keys") : new JsonArray();
			return selector(h, ep, 1, Cgis.obj("count", keys.size(), "list", keys));
		});
		g.cgi("ConfigureModeEx", q -> {
			JsonObject ep = ep(h, q);
			if (ep == null) {
				return null;
			}
			JsonArray keys = new JsonArray();
			int result = 0;
			for (int i = 0; i < 6; i++) {
				keys.add(Cgis.obj("type", Cgis.num(q, "type_" + i), "data", Cgis.num(q, "data_" + i)));
				// a key runs a mode of the house (type 1, data the mode id) or is unused (-1); else the panel refuses them all
				if (Cgis.num(q, "type_" + i) != -1 && (Cgis.num(q, "type_" + i) != 1 || h.find("modes", "mode_id", Cgis.num(q, "data_" + i)) == null)) {
					result = 1;
				}
			}
			if (result == 0) {
				h.devparam(ep).add("mode_keys", keys);
			}
			return selector(h, ep, 0, result);
		});
	}

	/** A device callback of a scene selector (push msgtype 4, deviceID 4) about the endpoint; answers status 0. */
	static JsonObject selector(House h, JsonObject ep, int callbackType, Object value) {
		h.send(Cgis.obj("msgtype", 4, "deviceID", 4, "callbackType", callbackType, "IEEE", ep.get("ieee").getAsString(),
				"EP", ep.get("ep").getAsString(), "value", value));
		return Cgis.ok();
	}

	/** A thermostat callback (push msgtype 67) about the endpoint: callbackType a ThermostatCallbackType code, value as text. */
	static void thermostatCallback(House h, JsonObject ep, int callbackType, String value) {
		h.send(Cgis.obj("msgtype", 67, "deviceID", 769, "callbackType", callbackType, "IEEE", ep.get("ieee").getAsString(),
				"EP", ep.get("ep").getAsString(), "value", value));
	}

	/** The heating (0) and cooling (1) setpoint: the devparam key, its attribute in cluster 0201 and the attribute's name. */
	static final String[][] SETPOINTS = { { "setpoint", "0012", "occupied_heating_setpoint" },
			{ "cooling_setpoint", "0011", "occupied_cooling_setpoint" } };

	static void pushSetpoint(House h, JsonObject ep, int m) {
		h.pushAttribute(ep, "0201", SETPOINTS[m][1], degrees(Devices.intOf(h.devparam(ep), SETPOINTS[m][0])), SETPOINTS[m][2]);
	}

	/** The house keeps temperatures in hundredths of a degree; the app reads pushed temperatures in degrees. */
	static String degrees(int hundredths) {
		return String.valueOf(hundredths / 100.0);
	}

	/** The serial rates a bus adapter takes, by the place a write names. */
	static final int[] BAUD_RATES = { 1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200 };

	// ---- music device: BackGroundMusicOperation.cgi (ieee, ep 0, operatortype, param1, param2) ----

	static final String[] MUSIC_SOURCES = { "LOCAL", "COLLECTION", "AUX", "DLNA", "SD", "USB", "Bluetooth" };

	static void registerMusic(GatewayStandIn g, House h) {
		g.cgi("BackGroundMusicOperation", q -> {
			// the app addresses a music device by its node's IEEE; the ep it sends is always 0
			JsonObject ep = h.endpoint(q.get("ieee"), null);
			if (ep == null || ep.get("device_id").getAsInt() != 65536) {
				return null;
			}
			JsonObject p = h.devparam(ep);
			int op = Cgis.num(q, "operatortype");
			if (op == 0) {
				p.addProperty("play_status", "RUNNING");
			} else if (op == 1) {
				p.addProperty("play_status", "NORUN");
			} else if (op == 2 || op == 34 || op == 3) {
				p.addProperty("track", Devices.intOf(p, "track") + (op == 2 ? -1 : 1));
			} else if (op == 4) {
				p.addProperty("volume", Cgis.num(q, "param1"));
			} else if (op >= 5 && op <= 11) {
				p.addProperty("source", MUSIC_SOURCES[op - 5]);
			} else if (op >= 12 && op <= 15) {
				p.addProperty("play_mode", op);
			} else if (op >= 16 && op <= 20) {
				p.addProperty("eq", op);
			} else {
				return null;
			}
			return Cgis.ok();
		});
	}

	// ---- door locks: users (house.json "lock_users" per lock), remote opening, bindings ----

	static JsonArray lockUsers(House h, JsonObject lock) {
		JsonObject p = h.devparam(lock);
		if (!p.has("users")) {
			p.add("users", new JsonArray());
		}
		return p.getAsJsonArray("users");
	}

	static JsonObject lockUser(House h, JsonObject lock, String id) {
		for (JsonElement e : lockUsers(h, lock)) {
			if (e.getAsJsonObject().get("ID").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A remote user by its id, which is unique across the gateway ("member_id"; users that have none get the next free ids in turn). */
	static JsonObject member(House h, String id) {
		JsonObject found = null;
		int next = 1;
		for (JsonObject lock : h.endpoints(10)) {
			for (JsonObject u : Cgis.asObjects(lockUsers(h, lock))) {
				next = Math.max(next, Devices.intOf(u, "member_id") + 1);
			}
		}
		for (JsonObject lock : h.endpoints(10)) {
			for (JsonObject u : Cgis.asObjects(lockUsers(h, lock))) {
				if (!u.has("member_id")) {
					u.addProperty("member_id", next++);
				}
				found = found == null && u.get("member_id").getAsString().equals(id) ? u : found;
			}
		}
		return found;
	}

	/** Sets a lock user's private key from the request's key field, adding the user if new; needs the super key. */
	static JsonElement setPrivateKey(House h, Map<String, String> q, String keyField) {
		JsonObject lock = ep(h, q);
		if (lock == null || !superKeyOk(h, lock, q, "superkey")) {
			return Cgis.status(2);
		}
		JsonObject u = lockUser(h, lock, Cgis.str(q, "userid"));
		if (u == null) {
			u = Cgis.obj("ID", Cgis.num(q, "userid"), "Name", "User " + Cgis.str(q, "userid"), "PwdCount", 0, "FingerCount", 0, "CardCount", 0);
			lockUsers(h, lock).add(u);
		}
		u.addProperty("private_key", Cgis.str(q, keyField));
		u.addProperty("PwdCount", 1);
		return Cgis.ok();
	}

	static boolean superKeyOk(House h, JsonObject lock, Map<String, String> q, String key) {
		return h.devparam(lock).get("super_key").getAsString().equals(Cgis.str(q, key));
	}

	static void registerDoorLocks(GatewayStandIn g, House h) {
		g.cgi("DoorLockOpenDoorRemote", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			boolean ok = Cgis.str(q, "password").equals(h.devparam(lock).get("remote_password").getAsString());
			if (ok) {
				h.devparam(lock).addProperty("lock_status", 2);
				h.pushAttribute(lock, "0101", "0003", "2", "lock_status");
			}
			return Cgis.status(ok ? 0 : 1);
		});
		g.cgi("GetDoorLockBindInfo", q -> {
			JsonArray a = new JsonArray();
			member(h, "");
			for (JsonObject lock : h.endpoints(10)) {
				for (JsonObject u : Cgis.asObjects(lockUsers(h, lock))) {
					JsonObject m = u.deepCopy();
					m.addProperty("ID", u.get("member_id").getAsInt());
					a.add(m);
				}
			}
			return a;
		});
		g.cgi("GetDoorLockBindInfoByID", q -> {
			JsonObject u = member(h, Cgis.str(q, "id"));
			return u != null && u.has("keys") ? u.getAsJsonArray("keys") : new JsonArray();
		});
		// bind (2) / unbind (0) / delete (1) a lock user id to a member: param1 user id, param2 name
		g.cgi("BindDoorLockOperation", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			int op = Cgis.num(q, "operatortype");
			String id = Cgis.str(q, "param1");
			JsonObject u = member(h, id);
			if (op == 2) {
				if (u == null) {
					u = Cgis.obj("ID", Cgis.num(q, "param1"), "Name", Cgis.str(q, "param2"), "PwdCount", 1, "FingerCount", 0, "CardCount", 0);
					lockUsers(h, lock).add(u);
				}
				u.addProperty("bound", true);
				return Cgis.ok();
			}
			if (u == null) {
				return Cgis.status(1);
			}
			if (op == 0) {
				u.addProperty("bound", false);
			} else {
				for (JsonObject l : h.endpoints(10)) {
					lockUsers(h, l).remove(u);
				}
			}
			return Cgis.ok();
		});
		// add (0: param1 the name; the lock gives the first free user number) / rename (1) / delete (2) a member: param1 id, param2 name
		g.cgi("ManageDoorLockMember", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			int op = Cgis.num(q, "operatortype");
			JsonObject u = member(h, Cgis.str(q, "param1"));
			if (op == 0) {
				int id = 1;
				while (lockUser(h, lock, String.valueOf(id)) != null) {
					id++;
				}
				lockUsers(h, lock).add(Cgis.obj("ID", id, "Name", Cgis.str(q, "param1"), "PwdCount", 0,
						"FingerCount", 0, "CardCount", 0));
				return Cgis.ok();
			}
			if (u == null) {
				return Cgis.status(1);
			}
			if (op == 1) {
				u.addProperty("Name", Cgis.str(q, "param2"));
			} else {
				for (JsonObject l : h.endpoints(10)) {
					lockUsers(h, l).remove(u);
				}
			}
			return Cgis.ok();
		});
		g.cgi("DoorLockRemoteAddUser", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			if (!superKeyOk(h, lock, q, "super_key")) {
				return Cgis.status(2);
			}
			JsonObject u = lockUser(h, lock, Cgis.str(q, "user_id"));
			if (u == null) {
				u = Cgis.obj("ID", Cgis.num(q, "user_id"), "Name", Cgis.str(q, "user"), "PwdCount", 0, "FingerCount", 0, "CardCount", 0);
				lockUsers(h, lock).add(u);
			}
			u.addProperty("private_key", Cgis.str(q, "private_key"));
			u.addProperty("PwdCount", 1);
			return Cgis.ok();
		});
		g.cgi("DoorLockRemoteDeleteUser", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			if (!superKeyOk(h, lock, q, "super_key")) {
				return Cgis.status(2);
			}
			JsonObject u = lockUser(h, lock, Cgis.str(q, "user_id"));
			return Cgis.status(u != null && lockUsers(h, lock).remove(u) ? 0 : 1);
		});
		g.cgi("doorLockModifySuperKeyData", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null || !superKeyOk(h, lock, q, "old_superkey")) {
				return Cgis.status(2);
			}
			h.devparam(lock).addProperty("super_key", Cgis.str(q, "new_superkey"));
			return Cgis.ok();
		});
		g.cgi("doorLockSetPrivateKeyData", q -> setPrivateKey(h, q, "privatekey"));
		g.cgi("doorLockSetPrivateKeyDataEx", q -> setPrivateKey(h, q, "password"));
		g.cgi("doorLockDeleteUserData", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null || !superKeyOk(h, lock, q, "superkey")) {
				return Cgis.status(2);
			}
			JsonObject u = lockUser(h, lock, Cgis.str(q, "userid"));
			return Cgis.status(u != null && lockUsers(h, lock).remove(u) ? 0 : 1);
		});
		g.cgi("DoorLockDeleteUsercode", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null || !superKeyOk(h, lock, q, "superkey")) {
				return Cgis.status(2);
			}
			JsonObject u = lockUser(h, lock, Cgis.str(q, "userid"));
			return Cgis.status(u != null && lockUsers(h, lock).remove(u) ? 0 : 1);
		});
		g.cgi("doorLockPermitOperatorData", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			JsonObject u = lockUser(h, lock, Cgis.str(q, "userid"));
			if (u == null || !u.has("private_key") || !u.get("private_key").getAsString().equals(Cgis.str(q, "privatekey"))) {
				return Cgis.status(1);
			}
			int lockStatus = Cgis.num(q, "lockstatus");
			h.devparam(lock).addProperty("lock_status", lockStatus);
			h.pushAttribute(lock, "0101", "0003", String.valueOf(lockStatus), "lock_status");
			return Cgis.ok();
		});
		g.cgi("doorLockAlterLockTypeData", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null || !superKeyOk(h, lock, q, "superkey")) {
				return Cgis.status(2);
			}
			h.devparam(lock).addProperty("lock_type", Cgis.num(q, "type"));
			h.pushAttribute(lock, "0101", "E000", Cgis.str(q, "type"), "lock_type");
			return Cgis.ok();
		});
		g.cgi("SetNormallyOpenClose", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			h.devparam(lock).addProperty("normally_open", Cgis.str(q, "mode"));
			return Cgis.ok();
		});
		g.cgi("DoorLockStateInquiry", q -> {
			JsonObject lock = ep(h, q);
			if (lock == null) {
				return null;
			}
			h.pushAttribute(lock, "0101", "0003", String.valueOf(Devices.intOf(h.devparam(lock), "lock_status")), "lock_status");
			return Cgis.ok();
		});
		g.cgi("DoorLockStorageStateInquiry", q -> ep(h, q) == null ? null : Cgis.status(lockUsers(h, ep(h, q)).size()));
	}

	// ---- IR controller: library (house.json "ir_library": [{irtype, brand, style}]) and learned codes ----

	static JsonArray learned(House h, JsonObject ir) {
		JsonObject p = h.devparam(ir);
		if (!p.has("learned")) {
			p.add("learned", new JsonArray());
		}
		return p.getAsJsonArray("learned");
	}

	static JsonObject learnedCode(House h, JsonObject ir, int index) {
		for (JsonElement e : learned(h, ir)) {
			if (e.getAsJsonObject().get("hadaemonindex").getAsInt() == index) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The IR controller learned a code: kept under its index, then push msgtype 12 (irseqno: the key within its remote, index % 10000). */
	static JsonObject irLearned(House h, String ieee, String ep, int index, String name) {
		JsonObject ir = h.endpoint(ieee, ep);
		if (ir != null && learnedCode(h, ir, index) == null) {
			learned(h, ir).add(Cgis.obj("hadaemonindex", index, "irdisplayname", name));
		}
		JsonObject o = Cgis.obj("msgtype", 12, "IEEE", ieee, "EP", ep, "irseqno", String.valueOf(index % 10000), "status", ir == null ? 1 : 0);
		h.send(o);
		return o;
	}

	static void registerIr(GatewayStandIn g, House h) {
		g.cgi("ZBGetBrandDataInformation", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
				JsonObject b = Cgis.obj("name", m.get("brand").getAsString());
				if (!a.contains(b)) {
					a.add(b);
				}
			}
			return a;
		});
		g.cgi("GetStyleDataInformationByBrand", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
				if (m.get("brand").getAsString().equalsIgnoreCase(Cgis.str(q, "name"))) {
					a.add(Cgis.obj("style", m.get("style").getAsString()));
				}
			}
			return a;
		});
		g.cgi("GetBrandStyleDataInformation", q -> {
			JsonArray a = new JsonArray();
			for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
				a.add(Cgis.obj("brand", m.get("brand").getAsString(), "style", m.get("style").getAsString(), "check", "1",
						"devicetype", m.get("irtype").getAsString(), "filename", m.get("style").getAsString() + ".ir"));
			}
			return a;
		});
		g.cgi("GetIRListByType", q -> {
			JsonArray brands = new JsonArray();
			for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
				JsonObject b = Cgis.obj("region", "", "brandName", m.get("brand").getAsString(), "enbrandName",
						m.get("brand").getAsString(), "firstchar", m.get("brand").getAsString().substring(0, 1));
				if (m.get("irtype").getAsInt() == Cgis.num(q, "irtype") && !brands.contains(b)) {
					brands.add(b);
				}
			}
			return Cgis.obj("result", 0, "IRbrandList", brands);
		});
		GatewayStandIn.Handler models = q -> {
			JsonArray list = new JsonArray();
			for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
				if (m.get("irtype").getAsInt() == Cgis.num(q, "irtype") && m.get("brand").getAsString().equalsIgnoreCase(Cgis.str(q, "brand"))) {
					list.add(Cgis.obj("id", m.get("id").getAsInt(), "modelId", m.get("id").getAsInt(), "brandId", 0,
							"modelName", m.get("style").getAsString(), "controllType", m.get("irtype").getAsInt(), "deviceStyle", "",
							"data", "", "uploadTime", "", "checked", 1));
				}
			}
			return Cgis.obj("result", 0, "IRmodelList", list);
		};
		g.cgi("GetIRListByTypeBrand", models);
		g.cgi("GetIRPowerOnData", models);
		g.cgi("GetDeviceLearnedIRDataInformation", q -> ep(h, q) == null ? null : learned(h, ep(h, q)));
		GatewayStandIn.Handler apply = q -> {
			JsonObject ir = ep(h, q);
			if (ir == null) {
				return null;
			}
			if (learnedCode(h, ir, Cgis.num(q, "hadaemonindex")) == null) {
				return Cgis.status(1);
			}
			h.devparam(ir).addProperty("last_sent", Cgis.num(q, "hadaemonindex"));
			return Cgis.ok();
		};
		g.cgi("BeginApplyIR", apply);
		g.cgi("BeginApplyTempIR", q -> {
			JsonObject ir = ep(h, q);
			if (ir == null) {
				return null;
			}
			h.devparam(ir).addProperty("last_sent", Cgis.num(q, "hadaemonindex"));
			return Cgis.ok();
		});
		g.cgi("ChangeIRDisplayName", q -> {
			JsonObject ir = ep(h, q);
			JsonObject code = ir == null ? null : learnedCode(h, ir, Cgis.num(q, "hadaemonindex"));
			if (code == null) {
				return Cgis.status(1);
			}
			code.addProperty("irdisplayname", Cgis.str(q, "irdisplayname"));
			return Cgis.ok();
		});
		g.cgi("DeleteIR", q -> {
			JsonObject ir = ep(h, q);
			JsonObject code = ir == null ? null : learnedCode(h, ir, Cgis.num(q, "hadaemonindex"));
			return Cgis.status(code != null && learned(h, ir).remove(code) ? 0 : 1);
		});
		g.cgi("GetIRCurrentLib", q -> ep(h, q) == null ? null : h.devparam(ep(h, q)).has("libs") ? h.devparam(ep(h, q)).get("libs") : new JsonArray());
		GatewayStandIn.Handler download = q -> {
			JsonObject ir = ep(h, q);
			if (ir == null) {
				return null;
			}
			JsonObject lib = null;
			for (JsonObject m : Cgis.asObjects(h.list("ir_library"))) {
				if (m.get("brand").getAsString().equalsIgnoreCase(Cgis.str(q, "brand")) && m.get("style").getAsString().equalsIgnoreCase(Cgis.str(q, "style"))) {
					lib = m;
				}
			}
			if (lib == null) {
				return Cgis.status(1);
			}
			JsonObject p = h.devparam(ir);
			if (!p.has("libs")) {
				p.add("libs", new JsonArray());
			}
			JsonObject entry = Cgis.obj("brand", lib.get("brand").getAsString(), "style", lib.get("style").getAsString(), "irType", lib.get("irtype").getAsInt());
			if (!p.getAsJsonArray("libs").contains(entry)) {
				p.getAsJsonArray("libs").add(entry);
			}
			return Cgis.ok();
		};
		g.cgi("IRDownLoad", download);
		g.cgi("GetDeviceACIRData", q -> {
			JsonObject ir = ep(h, q);
			return ir == null ? null : Cgis.obj("ac_status", Devices.intOf(h.devparam(ir), "ac_status"), "ac_modeindex", Devices.intOf(h.devparam(ir), "ac_modeindex"));
		});
	}

	// ---- EM (bus) devices: templates with functions (devparam "em_devices") ----

	static JsonObject emDevice(House h, JsonObject ep, int id) {
		for (JsonElement e : h.devparam(ep).getAsJsonArray("em_devices")) {
			if (e.getAsJsonObject().get("relId").getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static void registerEm(GatewayStandIn g, House h) {
		g.cgi("GetEmDevice", q -> {
			JsonObject ep = ep(h, q);
			return ep == null || !h.devparam(ep).has("em_devices") ? null : h.devparam(ep).get("em_devices");
		});
		g.cgi("GetEmDeviceFuncs", q -> {
			JsonObject ep = ep(h, q);
			JsonObject dev = ep == null ? null : emDevice(h, ep, Cgis.num(q, "emDeviceId"));
			return dev == null ? Cgis.status(1) : Cgis.obj("status", 0, "status_msg", dev.get("cmds").toString());
		});
		g.cgi("ExecEmDeviceFunc", q -> {
			JsonObject ep = ep(h, q);
			JsonObject dev = ep == null ? null : emDevice(h, ep, Cgis.num(q, "relId"));
			if (dev == null) {
				return Cgis.status(1);
			}
			for (JsonElement c : dev.getAsJsonArray("cmds")) {
				if (c.getAsJsonObject().get("func").getAsString().equals(Cgis.str(q, "func"))) {
					dev.addProperty("last_func", Cgis.str(q, "func"));
					return Cgis.ok();
				}
			}
			return Cgis.status(1);
		});
		g.cgi("RefreshEmDeviceFunc", q -> {
			JsonObject ep = ep(h, q);
			return ep == null || emDevice(h, ep, Cgis.num(q, "emDeviceId")) == null ? Cgis.status(1) : Cgis.ok();
		});
		g.cgi("DeletEmDeviceFunc", q -> {
			JsonObject ep = ep(h, q);
			JsonObject dev = ep == null ? null : emDevice(h, ep, Cgis.num(q, "emDeviceId"));
			return Cgis.status(dev != null && h.devparam(ep).getAsJsonArray("em_devices").remove(dev) ? 0 : 1);
		});
		g.cgi("ZBSendRawMessageToComPort", q -> {
			h.list("raw_messages").add(Cgis.obj("data", q.containsKey("Data") ? Cgis.str(q, "Data") : Cgis.str(q, "data")));
			return Cgis.ok();
		});
	}

	// ---- bindings between devices ----

	static void registerBindings(GatewayStandIn g, House h) {
		g.cgi("GetDeviceBindDataListInfo", q -> h.list("binds"));
		g.cgi("AddBindData", q -> {
			JsonObject b = Cgis.obj("bindtype", Cgis.num(q, "bindtype"), "sourceieee", Cgis.str(q, "sourceieee"), "sourceep", Cgis.str(q, "sourceep"),
					"clusterid", Cgis.str(q, "clusterid"), "desttype", Cgis.num(q, "desttype"), "destieee", Cgis.str(q, "destieee"),
					"destep", Cgis.str(q, "destep"), "hasbind", 1);
			// the source device is in the house, the destination endpoint too, and the cluster is a 16-bit id; else status 1
			int status = h.endpoint(Cgis.str(q, "sourceieee"), null) == null || h.endpoint(Cgis.str(q, "destieee"), Cgis.str(q, "destep")) == null
					|| !Cgis.str(q, "clusterid").matches("[0-9A-Fa-f]{4}") ? 1 : 0;
			if (status == 0 && !h.list("binds").contains(b)) {
				h.list("binds").add(b);
			}
			// the source device reports the result of binding (msgtype 14) and of unbinding (15)
			h.send(Cgis.obj("msgtype", 14, "IEEEE", Cgis.str(q, "sourceieee"), "status", status));
			return Cgis.status(status);
		});
		g.cgi("DelBindData", q -> {
			for (JsonObject b : Cgis.asObjects(h.list("binds"))) {
				if (b.get("sourceieee").getAsString().equalsIgnoreCase(Cgis.str(q, "sourceieee"))
						&& b.get("destieee").getAsString().equalsIgnoreCase(Cgis.str(q, "destieee"))
						&& b.get("clusterid").getAsString().equalsIgnoreCase(Cgis.str(q, "clusterid"))) {
					h.list("binds").remove(b);
					h.send(Cgis.obj("msgtype", 15, "IEEEE", Cgis.str(q, "sourceieee"), "status", 0));
					return Cgis.ok();
				}
			}
			h.send(Cgis.obj("msgtype", 15, "IEEEE", Cgis.str(q, "sourceieee"), "status", 1));
			return Cgis.status(1);
		});
		g.cgi("getBindList", q -> {
			JsonArray list = new JsonArray();
			JsonArray pushed = new JsonArray();
			for (JsonObject b : Cgis.asObjects(h.list("binds"))) {
				if (b.get("sourceieee").getAsString().equalsIgnoreCase(Cgis.str(q, "ieee"))) {
					list.add(Cgis.obj("ieee", b.get("destieee").getAsString(), "ep", b.get("destep").getAsString(), "cid", b.get("clusterid").getAsString()));
					pushed.add(Cgis.obj("index", pushed.size(), "mode", "ieee", "clusterid", b.get("clusterid").getAsString(),
							"destieee", b.get("destieee").getAsString(), "destep", b.get("destep").getAsString()));
				}
			}
			// the list also comes as push msgtype 28, which the bind screens show
			h.send(Cgis.obj("msgtype", 28, "IEEE", Cgis.str(q, "ieee"), "EP", Cgis.str(q, "ep"), "count", pushed.size(), "list", pushed));
			return Cgis.obj("ieee", Cgis.str(q, "ieee"), "ep", Cgis.str(q, "ep"), "count", list.size(), "list", list);
		});
	}

	// ---- per-device settings: a value the app sets on an endpoint and reads back ----

	static void setting(GatewayStandIn g, House h, String setCgi, String getCgi, String key, String queryKey) {
		g.cgi(setCgi, q -> {
			JsonObject ep = ep(h, q);
			if (ep == null) {
				return null;
			}
			h.devparam(ep).addProperty(key, Cgis.num(q, queryKey));
			return Cgis.ok();
		});
		if (getCgi != null) {
			g.cgi(getCgi, q -> ep(h, q) == null ? null : Cgis.status(Devices.intOf(h.devparam(ep(h, q)), key)));
		}
	}

	/** After a valve type is written (true) or read: the output's callbacks (push msgtype 4 with its device id). */
	static JsonElement outputType(House h, Map<String, String> q, JsonElement r, boolean written) {
		JsonObject ep = ep(h, q);
		for (int type = written ? 14 : 15; r != null && type <= 15; type++) {
			deviceCallback(h, ep, type, type == 14 ? r.getAsJsonObject().get("status").getAsInt() : Devices.intOf(h.devparam(ep), "output_type"));
		}
		return r;
	}

	/** A device callback (push msgtype 4 with the endpoint's device id) about the endpoint. */
	static void deviceCallback(House h, JsonObject ep, int callbackType, Object value) {
		h.send(Cgis.obj("msgtype", 4, "deviceID", ep.get("device_id").getAsInt(), "callbackType", callbackType, "IEEE", ep.get("ieee").getAsString(),
				"EP", ep.get("ep").getAsString(), "value", value));
	}

	static void dimmerLevels(House h, JsonObject ep) {
		deviceCallback(h, ep, 2, h.devparam(ep).has("dimmer_levels") ? h.devparam(ep).get("dimmer_levels") : new JsonArray());
	}

	static void registerSettings(GatewayStandIn g, House h) {
		setting(g, h, "SetOnOffOutputType", "GetOnOffOutputType", "output_type", "type");
		// the output reports the result of writing its type (OnOffOutputCB callbackType 14, 0 done) and the type it holds (15)
		GatewayStandIn.Handler setType = g.handler("SetOnOffOutputType");
		g.cgi("SetOnOffOutputType", q -> outputType(h, q, setType.handle(q), true));
		GatewayStandIn.Handler getType = g.handler("GetOnOffOutputType");
		g.cgi("GetOnOffOutputType", q -> outputType(h, q, getType.handle(q), false));
		// a dimmer switch's levels (json: {ieee, ep, count, list: [{level, minillumination, maxillumination}]}) are kept, and
		// the switch reports the write's result (DimmerSwitchCB callbackType 0, 0 done) and the levels it holds (2), as when they are read (dimmerSwitchOperation 4)
		g.cgi("dimmerLevelIlluminationData", q -> {
			JsonObject d = GatewayStandIn.json(Cgis.str(q, "json")).getAsJsonObject();
			JsonObject ep = h.endpoint(d.get("ieee").getAsString(), d.get("ep").getAsString());
			if (ep == null) {
				return null;
			}
			h.devparam(ep).add("dimmer_levels", d.get("list"));
			deviceCallback(h, ep, 0, 0);
			dimmerLevels(h, ep);
			return Cgis.ok();
		});
		GatewayStandIn.Handler dimmer = g.handler("dimmerSwitchOperation");
		g.cgi("dimmerSwitchOperation", q -> {
			JsonElement r = dimmer.handle(q);
			if (r != null && Cgis.num(q, "operatortype") == 4) {
				dimmerLevels(h, ep(h, q));
			}
			return r;
		});
		setting(g, h, "SetOnoffswitchPowerOnStateRequest", "GetOnOffSwitchPowerOnStateRequest", "power_on_state", "OnOffPowerOnStatus");
		setting(g, h, "SetPowerUpRelayStateRequest", "GetPowerUpRelayStateRequest", "power_up_relay", "ModeID");
		setting(g, h, "SetSwitchTypeRequest", "GetSwitchTypeRequest", "switch_type", "ModeID");
		// a bus adapter keeps its serial settings (the rate as its place in BAUD_RATES; unset: the first rate, no parity, one stop bit) and
		// answers a write with a status push (msgtype 50, 0 done) and a read with the settings it holds (58)
		g.cgi("EnhancedSetBaudRateRequest", q -> {
			JsonObject ep = ep(h, q);
			if (ep == null) {
				return null;
			}
			h.devparam(ep).addProperty("baud_rate", Cgis.num(q, "BaudRateType"));
			h.devparam(ep).addProperty("parity", Cgis.num(q, "Parity"));
			h.devparam(ep).addProperty("stop_bits", Cgis.num(q, "Stopbits"));
			h.send(Cgis.obj("msgtype", 50, "IEEE", ep.get("ieee").getAsString(), "status", 0));
			return Cgis.ok();
		});
		g.cgi("EnhancedGetBaudRateRequest", q -> {
			JsonObject ep = ep(h, q);
			if (ep == null) {
				return null;
			}
			JsonObject p = h.devparam(ep);
			h.send(Cgis.obj("msgtype", 58, "IEEE", ep.get("ieee").getAsString(), "status", 0, "BaudRate", BAUD_RATES[Devices.intOf(p, "baud_rate")],
					"Parity", Devices.intOf(p, "parity"), "Stopbits", p.has("stop_bits") ? Devices.intOf(p, "stop_bits") : 1));
			return Cgis.ok();
		});
		setting(g, h, "ConfigureLevelOfIndicatorLight", null, "indicator_level", "level");
		setting(g, h, "setDeviceLock", null, "child_lock", "deviceLock");
		g.cgi("SetTemperatureType", q -> {
			h.set(Cgis.str(q, "type").equals("1") ? "outdoor_sensor" : "indoor_sensor", Cgis.str(q, "ieee") + "_" + Cgis.str(q, "ep"));
			return Cgis.ok();
		});
		g.cgi("GetTemperatureType", q -> {
			String[] out = String.valueOf(h.get("outdoor_sensor")).split("_");
			String[] in = String.valueOf(h.get("indoor_sensor")).split("_");
			return Cgis.obj("out_ieee", out[0], "out_ep", out.length > 1 ? out[1] : "", "in_ieee", in[0], "in_ep", in.length > 1 ? in[1] : "");
		});
	}
}
