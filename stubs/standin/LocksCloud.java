/*
 * Gateway stand-in (not the gateway's firmware): the calls of door locks, the cloud services and the XMPP channel that the other stand-in files
 * do not answer, from and into the same House: the proxy's answer (the cloud, and the channel while
 * XmppStandIn serves it) and the cloud's advert. A lock reports the outcome of a command as a door-lock callback push (msgtype 4, deviceID 10,
 * callbackType = DoorlockCallBackType code, value 0 = done), as the app's lock screens read it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.util.Map;

final class LocksCloud {

	/** Places a lock has for each kind of key. */
	static final int STORAGE = 100;

	private LocksCloud() {
	}

	/** The callback push a lock sends after a command: 11 permit operation, 41 remote open ... */
	static JsonObject lockCallback(House h, JsonObject lock, int callbackType, Object value, Object... more) {
		JsonObject o = Cgis.obj("msgtype", 4, "deviceID", 10, "callbackType", callbackType, "IEEE", lock.get("ieee").getAsString(),
				"EP", lock.get("ep").getAsString(), "message_id", h.nextMessageId(), "time", House.now());
		o.add("value", GatewayStandIn.GSON.toJsonTree(value));
		JsonObject m = Cgis.obj(more);
		for (String k : m.keySet()) {
			o.add(k, m.get(k));
		}
		h.send(o);
		return o;
	}

	static void register(GatewayStandIn g) {
		House h = g.house;
		registerLocks(g, h);
		// an advert the cloud holds for the house's users (appfindad.do hands out the "adverts" list)
		if (Cloud.cloudList(h, "adverts").size() == 0) {
			Cloud.cloudList(h, "adverts").add(Cgis.obj("title", "Energy saving tips", "adurl", "http://127.0.0.1/ads/energy-saving.html",
					"houseIeee", h.ieee(), "username", "admin"));
		}
		// the house's price plan the cloud keeps (generalController find/add): two grades of yearly use
		if (!Cloud.cloud(h).has("energy_setting")) {
			JsonArray fields = new JsonArray();
			fields.add(Cgis.obj("name", "Grade 1", "startField", 0, "endField", 2000, "energyFieldId", 1, "houseIeee", h.ieee()));
			fields.add(Cgis.obj("name", "Grade 2", "startField", 2000, "endField", 4000, "energyFieldId", 2, "houseIeee", h.ieee()));
			JsonArray prices = new JsonArray();
			prices.add(Cgis.obj("name", "Grade 1", "price", 0.5, "priceDst", 0.5, "energyFieldId", 1, "houseIeee", h.ieee()));
			prices.add(Cgis.obj("name", "Grade 2", "price", 0.8, "priceDst", 0.8, "energyFieldId", 2, "houseIeee", h.ieee()));
			Cloud.cloud(h).add("energy_setting", Cgis.obj("energy", Cgis.obj("houseIeee", h.ieee(), "priceType", "1", "dstflag", false,
					"dstbeginTime", "", "dstendTime", "", "regionCode", "110000", "enabledFlag", true), "house",
					Cgis.obj("totalNumber", 3, "totalSquare", 80.0, "houseIeee", h.ieee()), "price", prices, "energyfield", fields,
					"energytime", new JsonArray()));
		}
		// the proxy names this stand-in as the cloud (type 1); an XMPP channel (type 0) once one is served
		g.cloud("proxyserverController/find", q -> {
			JsonArray a = new JsonArray();
			a.add(Cgis.obj("type", "1", "serverIp", "127.0.0.1", "serverPort", g.port()));
			if (h.getInt("channel_port", 0) > 0) {
				a.add(Cgis.obj("type", "0", "serverIp", "127.0.0.1", "serverPort", h.getInt("channel_port", 0)));
			}
			return a;
		});
	}

	/** How many keys of a kind (FingerCount, PwdCount, CardCount) the lock's users hold. */
	static int used(House h, JsonObject lock, String kind) {
		int used = 0;
		for (JsonObject u : Cgis.asObjects(Extras.lockUsers(h, lock))) {
			used += u.has(kind) ? u.get(kind).getAsInt() : 0;
		}
		return used;
	}

	/**
	 * A key added to a remote user (id, unique across the gateway) of the lock: kept in the user's keys (type 0x30 password, 0x31 card, 0x33 fingerprint)
	 * under a key number, the given one or the lock's first free one. The lock reports Newlyadded 1 with the key's open mode:
	 * status 0 added, -4 the number or the password is taken, 1 no such user.
	 */
	static JsonElement addKey(House h, Map<String, String> q, int type, int number) {
		JsonObject lock = Extras.ep(h, q);
		if (lock == null) {
			return null;
		}
		JsonObject u = Extras.member(h, Cgis.str(q, "id"));
		String data = type == 0x30 ? Cgis.str(q, "PassWordOrCardNum") : "";
		for (int n = 1; number < 0; n++) {
			number = taken(h, lock, n, "") ? -1 : n;
		}
		int status = u == null ? 1 : taken(h, lock, number, data) ? -4 : 0;
		if (status == 0) {
			if (!u.has("keys")) {
				u.add("keys", new JsonArray());
			}
			u.getAsJsonArray("keys").add(Cgis.obj("userID", number, "time", House.now(), "type", type, "data", data));
			String kind = type == 0x30 ? "PwdCount" : type == 0x31 ? "CardCount" : "FingerCount";
			u.addProperty(kind, u.get(kind).getAsInt() + 1);
		}
		lockCallback(h, lock, 45, Cgis.obj("status", status, "Newlyadded", 1, "openmode", type, "bindstate", 0, "usercode", number));
		return Cgis.status(status);
	}

	/** Whether a user or key of the lock has this number, or a password the same as data (when not empty). */
	static boolean taken(House h, JsonObject lock, int number, String data) {
		for (JsonObject u : Cgis.asObjects(Extras.lockUsers(h, lock))) {
			if (u.get("ID").getAsInt() == number || !data.isEmpty() && u.has("private_key") && data.equals(u.get("private_key").getAsString())) {
				return true;
			}
			for (JsonObject k : Cgis.asObjects(u.has("keys") ? u.getAsJsonArray("keys") : new JsonArray())) {
				if (k.get("userID").getAsInt() == number || !data.isEmpty() && data.equals(k.get("data").getAsString())) {
					return true;
				}
			}
		}
		return false;
	}

	static void registerLocks(GatewayStandIn g, House h) {
		g.cgi("DoorLockRegisteredusers", q -> addKey(h, q, 0x30 + Cgis.num(q, "mode"), -1));
		g.cgi("DoorLockAdduserfingerprint", q -> addKey(h, q, 0x33, Cgis.num(q, "userid")));
		// lock/unlock with a user's password: the lock answers 0 done, 5 no such user, 6 wrong password
		GatewayStandIn.Handler permit = g.handler("doorLockPermitOperatorData");
		g.cgi("doorLockPermitOperatorData", q -> {
			JsonElement r = permit.handle(q);
			JsonObject lock = Extras.ep(h, q);
			if (r != null) {
				JsonObject u = Extras.lockUser(h, lock, Cgis.str(q, "userid"));
				int value = r.getAsJsonObject().get("status").getAsInt() == 0 ? 0 : u == null ? 5 : 6;
				lockCallback(h, lock, 11, value, "name", u == null ? Cgis.str(q, "userid") : u.get("Name").getAsString());
			}
			return r;
		});
		// remote opening with the lock's remote password: the lock reports 0 opened, 1 refused
		GatewayStandIn.Handler remote = g.handler("DoorLockOpenDoorRemote");
		g.cgi("DoorLockOpenDoorRemote", q -> {
			JsonElement r = remote.handle(q);
			if (r != null) {
				lockCallback(h, Extras.ep(h, q), 41, r.getAsJsonObject().get("status").getAsInt() == 0 ? 0 : 1);
			}
			return r;
		});
		// what the lock stores: fingerprints, passwords and cards of its users, out of 100 places each
		GatewayStandIn.Handler storage = g.handler("DoorLockStorageStateInquiry");
		g.cgi("DoorLockStorageStateInquiry", q -> {
			JsonElement r = storage.handle(q);
			if (r != null) {
				JsonArray items = new JsonArray();
				String[] kinds = { "FingerCount", "PwdCount", "CardCount" };
				for (int k = 0; k < kinds.length; k++) {
					int used = used(h, Extras.ep(h, q), kinds[k]);
					items.add(Cgis.obj("InquiryType", k + 1, "CurrentAllowance", STORAGE - used, "MaxStorageSpace", STORAGE));
				}
				lockCallback(h, Extras.ep(h, q), 27, items);
			}
			return r;
		});
		// a user added from the phone: the lock answers 0 added, 1 the user exists, 3 wrong super key
		GatewayStandIn.Handler remoteAdd = g.handler("DoorLockRemoteAddUser");
		g.cgi("DoorLockRemoteAddUser", q -> {
			JsonObject lock = Extras.ep(h, q);
			if (lock == null) {
				return null;
			}
			if (Extras.lockUser(h, lock, Cgis.str(q, "user_id")) != null) {
				lockCallback(h, lock, 20, 1);
				return Cgis.status(1);
			}
			JsonElement r = remoteAdd.handle(q);
			lockCallback(h, lock, 20, r.getAsJsonObject().get("status").getAsInt() == 0 ? 0 : 3);
			return r;
		});
		// a user deleted by number: the lock reports the member deletion, status 0 done, 1 no such user, 3 wrong super key
		GatewayStandIn.Handler deleteCode = g.handler("DoorLockDeleteUsercode");
		g.cgi("DoorLockDeleteUsercode", q -> {
			JsonElement r = deleteCode.handle(q);
			if (r != null) {
				int st = r.getAsJsonObject().get("status").getAsInt();
				lockCallback(h, Extras.ep(h, q), 46, Cgis.obj("usercode", Cgis.num(q, "userid"), "status", st == 2 ? 3 : st));
			}
			return r;
		});
		// ReadUserIDList (doorLockOperation 19): the lock lists its user ids, six two-digit hex slots, "00" empty;
		// ReadFingerprintCount (25) and ReadDoorLockControlInfo (35): the keys its users hold and the places left
		GatewayStandIn.Handler operation = g.handler("doorLockOperation");
		g.cgi("doorLockOperation", q -> {
			JsonElement r = operation.handle(q);
			JsonObject lock = Extras.ep(h, q);
			if (r != null && Cgis.num(q, "operatortype") == 25) {
				int f = used(h, lock, "FingerCount");
				lockCallback(h, lock, 33, Cgis.obj("status", 0, "Fingerprintcount", f, "Fingeremaining", STORAGE - f));
			}
			if (r != null && Cgis.num(q, "operatortype") == 35) {
				int pwd = used(h, lock, "PwdCount"), card = used(h, lock, "CardCount");
				lockCallback(h, lock, 35, Cgis.obj("status", 0, "lockstatus", Devices.intOf(h.devparam(lock), "lock_status"), "time", House.now(),
						"Passwordcount", pwd, "Cardcount", card, "pwdremaining", STORAGE - pwd, "cardremaining", STORAGE - card));
			}
			if (r != null && Cgis.num(q, "operatortype") == 19) {
				StringBuilder ids = new StringBuilder();
				for (JsonObject u : Cgis.asObjects(Extras.lockUsers(h, Extras.ep(h, q)))) {
					ids.append(String.format("%02X", u.get("ID").getAsInt()));
				}
				while (ids.length() < 12) {
					ids.append("00");
				}
				lockCallback(h, Extras.ep(h, q), 17, 0, "readUserIDList", ids.toString());
			}
			return r;
		});
		// TimeOperation sets the lock's clock (year counted from 2000): the lock keeps the time, status 0 set, 1 no such time
		g.cgi("doorLockTimeOperation", q -> {
			JsonObject lock = Extras.ep(h, q);
			if (lock == null) {
				return null;
			}
			try {
				LocalDateTime t = LocalDateTime.of(2000 + Cgis.num(q, "year"), Cgis.num(q, "month"), Cgis.num(q, "day"),
						Cgis.num(q, "hour"), Cgis.num(q, "minute"), Cgis.num(q, "second"));
				h.devparam(lock).addProperty("time", t.format(Cloud.TIME));
				return Cgis.ok();
			} catch (DateTimeException e) {
				return Cgis.status(1);
			}
		});
		// a new user and password: the lock answers 0 added, 4 the user exists, 1 refused (super key)
		GatewayStandIn.Handler setKey = g.handler("doorLockSetPrivateKeyData");
		g.cgi("doorLockSetPrivateKeyData", q -> {
			JsonObject lock = Extras.ep(h, q);
			if (lock == null) {
				return null;
			}
			if (Extras.lockUser(h, lock, Cgis.str(q, "userid")) != null) {
				lockCallback(h, lock, 8, 4);
				return Cgis.status(4);
			}
			JsonElement r = setKey.handle(q);
			lockCallback(h, lock, 8, r.getAsJsonObject().get("status").getAsInt() == 0 ? 0 : 1);
			return r;
		});
	}
}
